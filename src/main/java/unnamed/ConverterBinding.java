/*
 * Binds the converter layout. bind looks up the pages list under the given root and wraps the two
 * together, and throws if the list is not there.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_converter.xml. */
public final class ConverterBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView pagesList;

    private ConverterBinding(LinearLayout root, RecyclerView pagesList) {
        this.root = root;
        this.pagesList = pagesList;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ConverterBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // A found view returns from inside the block; break leaves it with id still set, which the
        // error path uses to name the missing view.
        missingId: {
            id = R.id.pages_list;
            RecyclerView pagesList = ViewBindings.findChildViewById(rootView, id);
            if (pagesList == null) {
                break missingId;
            }
            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new ConverterBinding((LinearLayout) rootView, pagesList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
