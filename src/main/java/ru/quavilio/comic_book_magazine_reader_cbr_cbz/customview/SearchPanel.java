/*
 * A search box view: it inflates R.layout.search_panel into itself, keeps the edit text and clear
 * button in a binding, and registers the panel as the edit text's text watcher and editor-action
 * listener and as the clear button's click listener. Each text change reaches the listener through
 * afterTextChanged, and the keyboard's search action reaches it through onEditorAction. With no
 * listener set, changes and search presses are dropped.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import unnamed.ClearButtonWatcher;
import unnamed.PopupSortBinding;
import unnamed.SearchBarListener;

/**
 * The toolbar's search box: the clear button shows while there is text; every change goes to the
 * listener, and so does the keyboard's search key.
 */
public final class SearchPanel extends FrameLayout implements TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {
    public final PopupSortBinding binding;
    public SearchBarListener listener;

    public SearchPanel(Context context) {
        this(context, null);
    }

    public SearchPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as parent with attachToRoot false lets the layout's own layout parameters
        // be kept; addView then attaches the root under these parameters.
        View root = LayoutInflater.from(context).inflate(R.layout.search_panel, this, false);
        addView(root);
        binding = new PopupSortBinding(root, root.findViewById(R.id.search_edit), root.findViewById(R.id.search_clear), (byte) 0);
        AppCompatEditText editText = (AppCompatEditText) binding.editText;
        // Registered before the panel itself, so for each change this watcher is called ahead of
        // afterTextChanged below.
        editText.addTextChangedListener(new ClearButtonWatcher(this, (byte) 1));
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);
        ((View) binding.clearButton).setOnClickListener(this);
    }

    public final void setListener(SearchBarListener listener) {
        this.listener = listener;
    }

    public final void setText(String text) {
        ((AppCompatEditText) binding.editText).setText(text);
    }

    public final String getSearchText() {
        Editable text = ((AppCompatEditText) binding.editText).getText();
        // getText can be null; callers then get "" rather than null.
        return text == null ? "" : text.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.onQueryChanged(s.toString());
        }
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Actions other than search, or a missing listener, return false so the editor's default
        // handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH || listener == null) {
            return false;
        }
        listener.onSearch(getSearchText());
        return true;
    }

    /** The clear button empties the box. */
    @Override
    public final void onClick(View view) {
        // setText fires the text watchers, so the listener also gets onQueryChanged("").
        setText("");
    }
}
