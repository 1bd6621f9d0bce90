/*
 * Gives the bookmark with bookmarkId the typed name, looking it up in the bookmark set of the book
 * the comic viewer has open. It then writes every bookmark back to settings and refills the
 * visible list. The dialog and the activity are both reached through the ActionController; a null
 * settingsListener ends the click right after the dialog closes.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Bookmark;

/**
 * "Save" in the bookmark editor (code 1): the bookmark of the open book gets the typed name, the
 * bookmarks are saved and the bookmark list shows the new name.
 */
public final class BookmarkEditClickListener implements View.OnClickListener {
    public final ActionController controller;
    public final EditText nameInput;
    public final int bookmarkId;

    public BookmarkEditClickListener(ActionController controller, EditText nameInput, int bookmarkId, byte action) {
        this.controller = controller;
        this.nameInput = nameInput;
        this.bookmarkId = bookmarkId;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed first, so it closes even when nothing else happens.
        AlertDialog dialog = controller.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        SettingsRefListener listener = controller.settingsListener;
        if (listener == null) {
            return;
        }
        MainActivity activity = listener.activity;
        BookmarkStore store = BookmarkStore.getInstance();
        // The viewer's index can fall outside the store, such as -1 for a book without bookmarks.
        // In that case getBookmark returns null and the typed name is dropped.
        Bookmark bookmark = store.getBookmark(activity.binding.comicViewer.getCurrentBookmarksIndex());
        if (bookmark != null) {
            bookmark.renameBookmark(bookmarkId, nameInput.getText().toString());
            // The whole store is serialized, not just this book's bookmarks, under the key
            // BookmarkStore reads when it is created.
            AppSettings.getInstance().saveString("BOOKMARKS_LIST", JsonUtils.toJson(store.bookmarks));
            // The list may have no adapter yet, hence the null check.
            BookmarkAdapter adapter = (BookmarkAdapter) ((RecyclerView) activity.binding.bookmarks.recyclerView).getAdapter();
            if (adapter != null) {
                // the list holds its own copy of the bookmarks
                adapter.items.clear();
                adapter.items.addAll(bookmark.getBookmarkList());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
