package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;

/**
 * Save button of the new-collection dialog: creates the collection under the typed name, with the
 * book sha1 in it when there is one, and saves the collections. With reopen, the add-to-collection
 * dialog of that book comes back, showing the new collection ticked.
 */
public final class CreateCollectionListener implements View.OnClickListener {
    public final MainActivity activity;
    public final NavigationBinding binding;
    public final String sha1;
    public final boolean reopen;
    public final AlertDialog dialog;

    public CreateCollectionListener(MainActivity activity, NavigationBinding binding, String sha1, boolean reopen, AlertDialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.sha1 = sha1;
        this.reopen = reopen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String name = ((EditText) binding.inputField).getText().toString().trim();
        if (name.isEmpty()) {
            return;
        }
        dialog.dismiss();
        BookCollection collection = new BookCollection(name);
        if (sha1 != null) {
            collection.addBook(sha1);
        }
        BookCollectionStore store = activity.bookCollections;
        store.bookCollections.add(collection);
        AppSettings.getInstance().saveBookCollections(store.bookCollections);
        store.collectionsSaver.setValue(store.bookCollections);
        if (reopen && sha1 != null) {
            activity.showAddToCollectionDialog(sha1);
        }
    }
}
