/*
 * Binds the new-books screen. bind finds the books list and the empty view under the root, then
 * the empty view's icon and title inside it, and wraps those three in a header-shaped
 * NavigationBinding. It returns the full binding, or throws naming the first id it could not find.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_new_books.xml. */
public final class NewBooksBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView booksList;
    public final NavigationBinding emptyView;

    private NewBooksBinding(FrameLayout root, RecyclerView booksList, NavigationBinding emptyView) {
        this.root = root;
        this.booksList = booksList;
        this.emptyView = emptyView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static NewBooksBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // Each failed lookup breaks out of this block with id still holding the view it was
        // seeking; only a complete set of views reaches the return inside.
        missingId: {
            id = R.id.books_list;
            RecyclerView booksList = ViewBindings.findChildViewById(rootView, id);
            if (booksList == null) {
                break missingId;
            }
            id = R.id.empty_view;
            View emptyViewView = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewView == null) {
                break missingId;
            }
            // The cast expects empty_view to be a ConstraintLayout; any other type throws
            // ClassCastException here instead of the missing-view exception.
            ConstraintLayout emptyViewRoot = (ConstraintLayout) emptyViewView;
            id = R.id.icon;
            // Icon and title are searched only inside the empty view, so views with the same ids
            // elsewhere in the layout are not matched.
            ImageView emptyViewIcon = ViewBindings.findChildViewById(emptyViewView, id);
            if (emptyViewIcon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView emptyViewTitle = ViewBindings.findChildViewById(emptyViewView, id);
            if (emptyViewTitle == null) {
                break missingId;
            }
            // The three-argument constructor leaves child1 and the other fields null, so this
            // empty view has no action button.
            NavigationBinding emptyView = new NavigationBinding(emptyViewRoot, emptyViewIcon, emptyViewTitle);
            return new NewBooksBinding((FrameLayout) rootView, booksList, emptyView);
        }
        // For example, a layout lacking the title stops here with id equal to R.id.title, and the
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
