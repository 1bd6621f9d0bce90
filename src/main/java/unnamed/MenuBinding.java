/*
 * Holds the views of the book item popup menu, each found by id under one root view; inflate
 * builds that root from popup_book_menu and hands it to the constructor. The fields are typed
 * Object, so callers cast each one to its view type before use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** Views of the book item popup menu. */
public final class MenuBinding {
    public final Object scroll;
    public final Object header;
    public final Object label;
    public final Object favoriteItem;
    public final Object favoriteText;
    public final Object recentItem;
    public final Object shareItem;
    public final Object removeItem;
    public final Object infoItem;

    /**
     * Every lookup uses findViewById, so a view absent from the layout is stored as null and
     * nothing here throws.
     */
    public MenuBinding(View scroll) {
        this.scroll = scroll;
        this.header = scroll.findViewById(R.id.menu_header);
        this.label = scroll.findViewById(R.id.menu_label);
        this.favoriteItem = scroll.findViewById(R.id.menu_favorite);
        this.favoriteText = scroll.findViewById(R.id.menu_favorite_text);
        this.recentItem = scroll.findViewById(R.id.menu_recent);
        this.shareItem = scroll.findViewById(R.id.menu_share);
        this.removeItem = scroll.findViewById(R.id.menu_remove);
        this.infoItem = scroll.findViewById(R.id.menu_info);
    }

    public static MenuBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the inflated root detached, so the caller
        // must place it and no parent layout params are applied.
        return new MenuBinding(inflater.inflate(R.layout.popup_book_menu, null, false));
    }
}
