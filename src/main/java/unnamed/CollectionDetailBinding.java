/*
 * Binds the collection detail screen: a RecyclerView, a SearchingFiles view, an empty view with an
 * icon and a title, and an actions bar with create and cancel items held as a PagerBinding. bind
 * checks the views in a fixed order and stops at the first absent one, naming it in a
 * NullPointerException. On success it builds both nested bindings before the screen binding, so
 * none of its fields is null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.SearchingFiles;

/** View binding of res/layout/main_collection_detail.xml. */
public final class CollectionDetailBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final SearchingFiles searchingFiles;
    public final NavigationBinding emptyView;
    public final PagerBinding actions;

    private CollectionDetailBinding(FrameLayout root, RecyclerView recyclerView, SearchingFiles searchingFiles, NavigationBinding emptyView, PagerBinding actions) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.searchingFiles = searchingFiles;
        this.emptyView = emptyView;
        this.actions = actions;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in this order: recycler_view, searching_files, empty_view with its icon and
     * title, then actions with create_item and cancel_item. Each step stores its id before
     * searching, so the reported view is the first absent one in that order. Success returns from
     * inside the labelled block, so the code after it runs only for a missing view.
     */
    public static CollectionDetailBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.searching_files;
            SearchingFiles searchingFiles = ViewBindings.findChildViewById(rootView, id);
            if (searchingFiles == null) {
                break missingId;
            }
            id = R.id.empty_view;
            View emptyViewView = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewView == null) {
                break missingId;
            }
            // This cast is unchecked: a view of another type under empty_view throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout emptyViewRoot = (ConstraintLayout) emptyViewView;
            id = R.id.icon;
            // The icon and title are searched within the empty view, not in rootView, so only its
            // own children match.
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
            // The actions bar is searched in rootView again, only after the empty view and its
            // children were found.
            id = R.id.actions;
            View actionsView = ViewBindings.findChildViewById(rootView, id);
            if (actionsView == null) {
                break missingId;
            }
            // This cast is also unchecked: a non-ConstraintLayout view under actions fails with
            // ClassCastException.
            ConstraintLayout actionsRoot = (ConstraintLayout) actionsView;
            id = R.id.create_item;
            // create_item and cancel_item are looked up inside the actions view only, so same ids
            // elsewhere in the screen are ignored.
            LinearLayout actionsCreateItem = ViewBindings.findChildViewById(actionsView, id);
            if (actionsCreateItem == null) {
                break missingId;
            }
            id = R.id.cancel_item;
            LinearLayout actionsCancelItem = ViewBindings.findChildViewById(actionsView, id);
            if (actionsCancelItem == null) {
                break missingId;
            }
            PagerBinding actions = new PagerBinding(actionsRoot, actionsCreateItem, actionsCancelItem);
            // rootView must be this layout's FrameLayout root; a root of any other type fails the
            // cast after all the lookups have passed.
            return new CollectionDetailBinding((FrameLayout) rootView, recyclerView, searchingFiles, emptyView, actions);
        }
        // getResourceName turns the stored id into its full package:type/entry name, so a missing
        // cancel_item is reported by its entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
