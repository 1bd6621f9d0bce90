/*
 * Handles a tap on one item of a bookmark row's popup menu. It closes the popup first, then either
 * hands the bookmark to the shared action controller's editor or asks the activity to remove the
 * bookmark by its id.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Bookmark;

/** A bookmark row's menu: kind 0 edits the bookmark's name, kind 1 deletes it. */
public final class ViewerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final PopupWindow popup;
    public final Bookmark.BookmarkData bookmark;
    public final byte kind;

    public ViewerClickListener(MainActivity activity, PopupWindow popup, Bookmark.BookmarkData bookmark, byte kind) {
        this.activity = activity;
        this.popup = popup;
        this.bookmark = bookmark;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        // Any kind other than 0 deletes, not only 1.
        if (kind == 0) {
            ActionController.getInstance().showBookmarkEditor(activity, bookmark);
        } else {
            activity.removeBookmark(bookmark.getId());
        }
    }
}
