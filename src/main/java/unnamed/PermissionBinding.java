/*
 * Wraps the permission screen's root LinearLayout and its one required button. bind finds the
 * button under the given root, or throws a NullPointerException naming the resource of the missing
 * id.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_permission.xml. */
public final class PermissionBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton actionButton;

    private PermissionBinding(LinearLayout root, MaterialButton actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PermissionBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // A failed lookup breaks out of this block with id still set to the id it searched for, so
        // the code after the block can name it; a successful lookup returns from inside.
        missingId: {
            id = R.id.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
            return new PermissionBinding((LinearLayout) rootView, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
