/*
 * Holds views from three different layouts in one class with untyped fields. Each constructor
 * fills only its own group: root with title and icon, the sort popup's items, or the search
 * panel's field and clear button. inflate builds the first group from a newly inflated tab item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/**
 * Holder of view bindings: the collections sort popup, the tab / side-menu item
 * (inflate) and the toolbar search panel.
 */
public final class PopupSortBinding {
    /**
     * Fields outside the group that the chosen constructor sets stay null, and every field is
     * Object, so readers must cast to the view type they expect.
     */
    public Object root;
    public Object title;
    public Object icon;
    public Object toggleItem;
    public Object creationDateItem;
    public Object nameItem;
    public Object readingDateItem;
    public Object expandArrow;
    public Object optionsContainer;
    public Object container;
    public Object editText;
    public Object clearButton;

    public PopupSortBinding(Object root, Object title, Object icon) {
        this.root = root;
        this.title = title;
        this.icon = icon;
    }

    /** Search panel. */
    public PopupSortBinding(Object container, Object editText, Object clearButton, byte kind) {
        this.container = container;
        this.editText = editText;
        this.clearButton = clearButton;
    }

    public PopupSortBinding(Object root, Object toggleItem, Object creationDateItem, Object nameItem, Object readingDateItem, Object expandArrow, Object optionsContainer) {
        this.root = root;
        this.toggleItem = toggleItem;
        this.creationDateItem = creationDateItem;
        this.nameItem = nameItem;
        this.readingDateItem = readingDateItem;
        this.expandArrow = expandArrow;
        this.optionsContainer = optionsContainer;
    }

    public static PopupSortBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller must add the returned root to a parent itself.
        View view = inflater.inflate(R.layout.item_main_tab, parent, false);
        return new PopupSortBinding(view, view.findViewById(R.id.tv_tab_name), view.findViewById(R.id.iv_tab_icon));
    }
}
