/*
 * Applies a tick change to the one collection and book the listener was made for. It then saves
 * every collection and publishes the list through collectionsSaver, so observers of
 * collectionsSaver see the new membership.
 */
package unnamed;

import android.widget.CompoundButton;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;

/** A collection's box in the add-to-collection dialog: ticked adds the book, unticked removes it. */
public final class CollectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final BookCollection collection;
    public final String sha1;

    public CollectionCheckListener(MainActivity activity, BookCollection collection, String sha1) {
        this.activity = activity;
        this.collection = collection;
        this.sha1 = sha1;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Every toggle writes all collections to settings, so ticking three boxes writes three
        // times.
        if (checked) {
            collection.addBook(sha1);
        } else {
            collection.removeBook(sha1);
        }
        BookCollectionStore store = activity.bookCollections;
        // Settings are saved before collectionsSaver gets the list, in the same order the book
        // menu's remove uses.
        AppSettings.getInstance().saveBookCollections(store.bookCollections);
        store.collectionsSaver.setValue(store.bookCollections);
    }
}
