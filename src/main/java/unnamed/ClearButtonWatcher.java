/*
 * Listens to a text field and keeps the clear button of the owning search panel in step with
 * whether the field holds any text. The before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.SearchPanel;

/**
 * The owner is a SearchPanel. Only onTextChanged acts, showing the clear button only while the
 * text is non-empty.
 */
public final class ClearButtonWatcher implements TextWatcher {
  public final byte type;
  public final KeyEvent.Callback owner;

  public ClearButtonWatcher(KeyEvent.Callback owner, byte type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // The owner is cast on every change, so an owner that is not a SearchPanel throws
    // ClassCastException at the first text change. The button is read through its binding each
    // time rather than cached.
    ImageView clear = (ImageView) ((SearchPanel) owner).binding.clearButton;

    // Null or zero-length text hides the button with GONE, which also removes its space from the
    // layout; any character, even a single space, makes it visible.
    clear.setVisibility((s == null || s.length() == 0) ? (View.GONE) : (View.VISIBLE));
  }
}
