package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;

/**
 * A collection's panel (long tap in the collections tab): open a book from the collection's folder,
 * choose a cover picture, or delete the collection.
 */
public final class CollectionPanel {
    public final ActivityListener listener;
    public int collectionId = -1;
    /** The picture picked for each collection, as cropped on screen 16 (CoverLoadContinuation). */
    public final HashMap<Integer, String> coverPaths = new HashMap<>();

    public CollectionPanel(ActivityListener listener) {
        this.listener = listener;
    }

    public final void show(int collectionId) {
        this.collectionId = collectionId;
        MainActivity activity = listener.activity;
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_collection_panel, null, false);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(root).show();
        root.findViewById(R.id.panel_open).setOnClickListener(new BookActionClickListener(dialog, this, collectionId, (byte) 0));
        root.findViewById(R.id.panel_cover).setOnClickListener(new BookActionClickListener(dialog, this, collectionId, (byte) 1));
        root.findViewById(R.id.panel_delete).setOnClickListener(new BookActionClickListener(this, 0, dialog));
    }

    /** Action 0 deletes the collection, with its cover picture. */
    public final void onItemAction(int action) {
        BookCollectionStore store = listener.activity.bookCollections;
        BookCollection collection = store.findCollectionById(collectionId);
        if (action != 0 || collection == null) {
            return;
        }
        store.bookCollections.remove(collection);
        BookFiles.getCoverFile(listener.activity, "collection_" + collectionId).delete();
        AppSettings.getInstance().saveBookCollections(store.bookCollections);
        store.collectionsSaver.setValue(store.bookCollections);
    }

    /** The picture chosen (CoverPictureContract) becomes the cover of the panel's collection, saved off the main thread. */
    public final void onCoverResult(Object result) {
        if (result == null) {
            return;
        }
        CoverCache scan = listener.activity.filePicker;
        BuildersKt.launch(scan.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoverWorker((Uri) result, this, (byte) 5));
    }

    /** The collection's row draws its cover again. */
    public final void onCoverSaved() {
        ListDisplayModel collectionList = listener.activity.bookService.collectionList;
        List items = collectionList.getCurrentList();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ListSection && ((ListSection) item).collection.id == collectionId) {
                collectionList.replaceAt(i, new FilteredSection(((ListSection) item).items));
            }
        }
    }
}
