package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import io.github.obriza.androidfilepicker.ui.FilePickerActivity;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.SearchPanel;

/**
 * Type 0 means owner is a FilePickerActivity, any other value a SearchPanel. Only onTextChanged
 * acts, showing the clear button only while the text is non-empty.
 */
public final class ClearButtonWatcher implements TextWatcher {
  public final byte type;
  public final KeyEvent.Callback owner;

  public ClearButtonWatcher(KeyEvent.Callback owner, byte type) {
    this.type = type;
    this.owner = owner;
  }

  private final void onAfterTextChangedPicker(Editable editable) {}

  private final void onAfterTextChangedSearch(Editable editable) {}

  private final void onBeforeTextChangedPicker(int start, int count, int after, CharSequence s) {}

  private final void onBeforeTextChangedSearch(int start, int count, int after, CharSequence s) {}

  @Override
  public final void afterTextChanged(Editable editable) {
    byte type = this.type;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    byte type = this.type;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    byte type = this.type;
    KeyEvent.Callback owner = this.owner;
    switch (type) {
      case 0: {
        FilePickerBinding binding = ((FilePickerActivity) owner).G;
        // A null binding never falls through; this branch always ends in a throw.
        if (binding == null) {
          Checks.throwUninitialized("binding");
          throw null;
        }
        ImageView clear = (ImageView) ((SearchBarBinding) binding.searchBar).clearButton;

        clear.setVisibility((s == null || s.length() == 0) ? (View.GONE) : (View.VISIBLE));
        return;
      }
      default: {
        ImageView clear = (ImageView) ((SearchPanel) owner).binding.clearButton;

        clear.setVisibility((s == null || s.length() == 0) ? (View.GONE) : (View.VISIBLE));
        return;
      }
    }
  }
}
