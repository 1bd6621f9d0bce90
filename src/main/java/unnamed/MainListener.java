/*
 * Removes the given cover entries from the activity's book collection store, once for each of the
 * list types 1, 2 and 3, unless the activity is closing.
 */
package unnamed;

import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** Kind 21: paths that vanished from storage leave the files, recent and favorites lists. */
public final class MainListener {
    public final MainActivity activity;
    public final byte kind;

    public MainListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * An empty list or a finishing activity returns at once; otherwise the same list goes to the
     * store three times, type 1 first, then 2, then 3.
     */
    public final void onMissingPaths(ArrayList<CoverEntry> missing) {
        if (activity.isFinishing() || missing.isEmpty()) {
            return;
        }
        BookCollectionStore store = activity.bookCollections;
        store.removeMissingPaths(1, missing);
        store.removeMissingPaths(2, missing);
        store.removeMissingPaths(3, missing);
    }
}
