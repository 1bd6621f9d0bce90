/*
 * Binds the search history layout. bind looks up each required child of the given root by id, in a
 * fixed order, and builds the binding only when all of them are found. The empty view's icon and
 * title are looked up inside the empty view and wrapped in a NavigationBinding. The first id that
 * is not found is reported by its resource name in a NullPointerException, so bind either returns
 * a complete binding or throws.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_search_history.xml. */
public final class SearchHistoryBinding implements ViewBinding {
    /**
     * The view bind was given; bind casts it, so the layout's top element must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final ImageView actionButton;
    public final RecyclerView list;
    /**
     * The empty view's root, icon and title, grouped as one nested binding.
     */
    public final NavigationBinding emptyView;

    /**
     * Private, so a binding can only come from bind.
     */
    private SearchHistoryBinding(ConstraintLayout root, ImageView actionButton, RecyclerView list, NavigationBinding emptyView) {
        this.root = root;
        this.actionButton = actionButton;
        this.list = list;
        this.emptyView = emptyView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SearchHistoryBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // A failed lookup breaks out of this labelled block and skips the return, so the throw
        // below sees id still holding the failed id. For example, if list is missing, id is
        // R.id.list when the message is built.
        missingId: {
            id = R.id.action_button;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.empty_view;
            View emptyViewView = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewView == null) {
                break missingId;
            }
            // The icon and title are looked up inside this view rather than the whole root, so
            // matching ids elsewhere in the layout don't count.
            ConstraintLayout emptyViewRoot = (ConstraintLayout) emptyViewView;
            id = R.id.icon;
            ImageView emptyViewIcon = ViewBindings.findChildViewById(emptyViewView, id);
            if (emptyViewIcon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView emptyViewTitle = ViewBindings.findChildViewById(emptyViewView, id);
            if (emptyViewTitle == null) {
                break missingId;
            }
            NavigationBinding emptyView = new NavigationBinding(emptyViewRoot, emptyViewIcon, emptyViewTitle);
            return new SearchHistoryBinding((ConstraintLayout) rootView, actionButton, list, emptyView);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
