/*
 * Runs one action of a book's popup menu for the book the listener was built with. It reaches the
 * activity through the adapter's click listener and the collection store through the activity.
 * Removal takes one of two routes, chosen by the adapter's class.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/**
 * Items of a book's menu; every item closes the popup first. 0 add to a collection, 1 share the
 * file, 2 remove the book from the open collection (or from the recent or favorites tab), 3 add to
 * or remove from favorites, 4 file details.
 */
public final class BookMenuClickListener implements View.OnClickListener {
    public final PopupWindow popup;
    public final BookListAdapter adapter;
    public final BookFile2 book;
    public final byte kind;

    public BookMenuClickListener(PopupWindow popup, BookListAdapter adapter, BookFile2 book, byte kind) {
        this.popup = popup;
        this.adapter = adapter;
        this.book = book;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
        MainActivity activity = adapter.clickListener.activity;
        BookCollectionStore store = activity.bookCollections;
        switch (kind) {
            case 0:
                activity.showAddToCollectionDialog(book.getSha1());
                return;
            case 1:
                activity.startShareTask(book.getFirstPath());
                return;
            case 2: {
                // selectedIndex is passed as a collection id; if no collection matches it, nothing
                // is removed or saved.
                if (adapter instanceof BookFileAdapter) {
                    BookCollection collection = store.findCollectionById(((BookFileAdapter) adapter).selectedIndex);
                    if (collection != null) {
                        collection.removeBook(book.getSha1());
                        // The store is written to settings first, and only then is the same list
                        // set on collectionsSaver, so its observers see the changed collections.
                        AppSettings.getInstance().saveBookCollections(store.bookCollections);
                        store.collectionsSaver.setValue(store.bookCollections);
                    }
                    return;
                }
                // Any adapter that is not a BookFileAdapter is cast to ReaderTabController. A
                // RECENT tab maps to list type 2, and every other tab type maps to 3.
                int type = ((ReaderTabController) adapter).type == ContentType.RECENT ? 2 : 3;
                ArrayList list = store.getListByType(type);
                // remove finds the entry by BookFile2 equality, and the changed list is then
                // stored back under the same type.
                list.remove(book);
                store.saveList(type, list);
                return;
            }
            case 3:
                activity.toggleFavorite(book);
                return;
            // Kind 4, and any kind value not listed above, opens the file details.
            default:
                ActionController.getInstance().showFileInfoDialog(activity, book);
        }
    }
}
