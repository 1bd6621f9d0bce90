/*
 * Binds the main filters layout: bind looks up the up-folder row and the recycler view under
 * rootView and wraps them, with rootView itself as the root. If either lookup returns null, it
 * throws a NullPointerException that carries that id's resource name.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_filters.xml. */
public final class FiltersBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout upFolderRow;
    public final RecyclerView recyclerView;

    private FiltersBinding(LinearLayout root, LinearLayout upFolderRow, RecyclerView recyclerView) {
        this.root = root;
        this.upFolderRow = upFolderRow;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FiltersBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // Breaking out of this block skips the return, so id still holds the lookup that failed;
        // for example, a missing recycler view leaves id at R.id.recycler_view.
        missingId: {
            id = R.id.up_folder_row;
            LinearLayout upFolderRow = ViewBindings.findChildViewById(rootView, id);
            if (upFolderRow == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
            return new FiltersBinding((LinearLayout) rootView, upFolderRow, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
