/*
 * Shows one library page in one of four states by switching visibility among its list, empty view,
 * nothing-found header and searching animation. bind takes the four parts from the page binding's
 * child slots and, for the given state, shows one of them and hides the other views, stopping or
 * starting the animation. The empty view's button text depends on the content type, and a null
 * state is shown as loading.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.SearchingFiles;

/**
 * One library page (viewType 0 the book lists, 1 collections): its list, the searching animation,
 * the empty view with its action button, and the header shown when a search finds nothing.
 */
public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final NavigationBinding binding;
    /**
     * Holds the same binding object as binding.
     */
    public final NavigationBinding recyclerBinding;
    /**
     * Stored at construction; bind never reads it, so both page kinds go through the same state
     * logic.
     */
    public final byte viewType;

    public SectionViewHolder(NavigationBinding binding, byte viewType) {
        // The page binding's root becomes the holder's item view, so it must be a View.
        super((View) binding.root);
        this.binding = binding;
        this.recyclerBinding = binding;
        this.viewType = viewType;
    }

    /**
     * Expects child1 to be the header binding, child2 the empty-view binding, child3 the
     * RecyclerView and child4 the SearchingFiles animation; any other layout makes these casts
     * throw ClassCastException.
     */
    public final void bind(ContentType type, ListState state) {
        ScrollableListBinding header = (ScrollableListBinding) binding.child1;
        NavigationBinding empty = (NavigationBinding) binding.child2;
        RecyclerView list = (RecyclerView) binding.child3;
        SearchingFiles progress = (SearchingFiles) binding.child4;
        View emptyRoot = (View) empty.root;
        View headerRoot = (View) header.root;
        // A page that has no state yet shows the loading animation.
        if (state == null) {
            state = ListState.LOADING;
        }
        switch (state) {
            case SHOW_LIST:
                progress.stop();
                list.setVisibility(View.VISIBLE);
                emptyRoot.setVisibility(View.GONE);
                headerRoot.setVisibility(View.GONE);
                break;
            // The braces give the button variable its own scope inside the switch.
            case HIDE_LIST: {
                progress.stop();
                list.setVisibility(View.GONE);
                headerRoot.setVisibility(View.GONE);
                emptyRoot.setVisibility(View.VISIBLE);
                MaterialButton button = (MaterialButton) empty.child1;
                // The label matches what SectionClickListener does for the empty page's button:
                // scan for files, a new collection for collections, and the files tab for every
                // other type.
                switch (type) {
                    case FILES:
                        button.setText(R.string.library_scan);
                        break;
                    case COLLECTIONS:
                        button.setText(R.string.menu_add_collection);
                        break;
                    default:
                        button.setText(R.string.library_open_files);
                }
                break;
            }
            // The header's icon and text are set on every bind of this state.
            case EMPTY_SEARCH:
                progress.stop();
                list.setVisibility(View.GONE);
                emptyRoot.setVisibility(View.GONE);
                headerRoot.setVisibility(View.VISIBLE);
                ((ImageView) header.child2).setImageResource(android.R.drawable.ic_menu_search);
                ((TextView) header.child3).setText(R.string.collection_nothing_found);
                break;
            default:
                // LOADING and SEARCHING_FILES: the animation until the list is ready.
                list.setVisibility(View.GONE);
                emptyRoot.setVisibility(View.GONE);
                headerRoot.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                progress.start();
        }
    }
}
