/*
 * Handles a click on one of three collection actions, picked by the kind byte, each using the
 * CollectionPanel holder and the position. Kind 0 collects the file paths of a collection's books
 * and passes them to the open-file launcher, and kind 1 launches the cover picker. Any other kind
 * hands the position to holder.onItemAction. Kinds 0 and 1 dismiss the dialog and return, so only
 * the default path reaches dialog.cancel(). When storage access is not granted, or kind 0 finds no
 * books, an info message is shown and a PanelAction is posted instead.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

public final class BookActionClickListener implements View.OnClickListener {

    public final byte kind;

    public final AlertDialog dialog;

    public final CollectionPanel holder;
    public final int position;

    /**
     * Sets kind to 2, so every click takes the default branch and calls holder.onItemAction.
     */
    public BookActionClickListener(CollectionPanel holder, int position, AlertDialog dialog) {
        kind = 2;
        this.holder = holder;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        byte kind = this.kind;
        AlertDialog dialog = this.dialog;
        int position = this.position;
        CollectionPanel holder = this.holder;
        MainActivity activity;
        switch (kind) {
            case 0:
                {
                    dialog.dismiss();
                    ActivityListener listener = holder.listener;
                    int collectionId = holder.collectionId;
                    final MainActivity activity2 = listener.activity;
                    final BookCollectionStore collections =
                            activity2.bookCollections;
                    final CollectionPanel opener =
                            activity2.bookOpener;
                    final BookCollection collection =
                            collections.findCollectionById(collectionId);
                    // A collection id that matches no collection is treated like an empty
                    // collection, so it takes the no-books branch instead of failing.
                    final List<BookCollection.Item> books =
                            collection == null
                                    ? new ArrayList<BookCollection.Item>()
                                    : collection.getBooks();
                    if (books.isEmpty()) {
                        activity2.showInfoMessage(
                                2131886308);
                        // requireNonNull makes a missing bookOpener fail here, before the delayed
                        // action is posted.
                        Objects.requireNonNull(opener);
                        activity2.postDelayedAction(new PanelAction(opener, (byte) 1));
                    } else if (!activity2.storageGranted) {
                        activity2.showInfoMessage(
                                2131886319);
                        Objects.requireNonNull(opener);
                        activity2.postDelayedAction(new PanelAction(opener, (byte) 1));
                    } else {
                        final ArrayList<String> addToCollectionPaths = new ArrayList<>();
                        // Books whose SHA-1 has no matching file are skipped, so the list can be
                        // shorter than books or even empty; for example, 3 items with one unknown
                        // hash give 2 paths.
                        for (BookCollection.Item item : books) {
                            final BookFile2 bookFile =
                                    activity2
                                            .bookCollections
                                            .findBookBySha1(item.getSha1());
                            if (bookFile == null) {
                                continue;
                            }
                            addToCollectionPaths
                                    .add(bookFile.getFirstPath());
                        }
                        String title =
                                activity2.getString(
                                        2131886226);
                        // The request carries the position, the title and the paths, so the
                        // launcher result can be tied back to this collection.
                        CollectionPathsRequest intentSupplier =
                                new CollectionPathsRequest(
                                        position,
                                        title,
                                        addToCollectionPaths);
                        activity2.openFileLauncher.launch(intentSupplier);
                    }
                    // Returning here skips the dialog.cancel() below, because the dialog was
                    // already dismissed.
                    return;
                }
            case 1:
                dialog.dismiss();
                activity = holder.listener.activity;
                // The cover picker opens only when storage access is granted; otherwise this uses
                // the same message-and-post fallback as kind 0.
                if (activity.storageGranted) {
                    activity.collectionCoverLauncher.launch(position);
                } else {
                    activity.showInfoMessage(
                            2131886319);
                    CollectionPanel opener =
                            activity.bookOpener;
                    Objects.requireNonNull(opener);
                    activity.postDelayedAction(new PanelAction(opener, (byte) 1));
                }
                return;
            default:
                {
                    holder.onItemAction(position);
                }
        }
        // Only the default branch reaches this, because cases 0 and 1 return early.
        dialog.cancel();
    }

    /**
     * Lets the caller choose the kind, unlike the first constructor, which always sets 2.
     */
    public BookActionClickListener(AlertDialog dialog, CollectionPanel holder, int position, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.holder = holder;
        this.position = position;
    }

}
