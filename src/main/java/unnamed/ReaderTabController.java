/*
 * A BookListAdapter for one ContentType that turns the base class's list callbacks into list
 * states for its ViewControllerListener and builds the popup menu for each book. Whether a
 * listener was given changes three things: list states are reported only when there is one, the
 * reader opens with request 1 or 4, and the remove item is shown only when there is one. The
 * favorite state of a book is read from repository.favoriteBooks each time its menu opens, so the
 * menu always shows the current state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/**
 * The books of one library tab (files, recent, favorites). With a listener it reports to its page
 * what to show; without one it is the list of the books a scan added (screen 17).
 */
public final class ReaderTabController extends BookListAdapter {
    public final ContentType type;
    public final BookCollectionStore repository;
    public final ViewControllerListener listener;

    public ReaderTabController(MainActivity activity, ContentType type, BookCollectionStore repository, ViewControllerListener listener) {
        super(activity, new BookListListener(activity));
        this.type = type;
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public final CoverRepository onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The inherited sortMode chooses the item layout: the grid one for DisplayType.GRID, the
        // list one for every other mode.
        BookItemBinding binding = this.sortMode == DisplayType.GRID
                ? BookItemBinding.inflateGrid(inflater, parent)
                : BookItemBinding.inflateList(inflater, parent);
        return new CoverRepository(this, binding, (byte) 0);
    }

    @Override
    public final void onQueryChanged() {
        // With no listener a query change is not reported anywhere.
        if (listener != null) {
            listener.onListState(type, ListState.SEARCHING_FILES);
        }
    }

    @Override
    public final void updateEmptyState(boolean isEmpty, boolean isSearching) {
        if (listener != null) {
            // Not empty gives SHOW_LIST whatever the search state; empty while searching gives
            // EMPTY_SEARCH; empty otherwise gives HIDE_LIST. A search with no match passes true,
            // true and so gives EMPTY_SEARCH.
            listener.onListState(type, !isEmpty ? ListState.SHOW_LIST : isSearching ? ListState.EMPTY_SEARCH : ListState.HIDE_LIST);
        }
    }

    /** Opens the book; the reader goes back to the tabs, or to the new books list (request 4). */
    @Override
    public final void openBook(BookFile2 file) {
        // The activity comes from the click listener the base class was built with.
        this.clickListener.activity.openBook(file, false, listener != null ? 1 : 4);
    }

    /** The book menu with its name as label; "remove" takes the book off the recent or favorites list. */
    @Override
    public final void showItemMenu(Context context, View anchor, BookFile2 file) {
        MenuBinding menu = MenuBinding.inflate(LayoutInflater.from(context));
        ((View) menu.header).setVisibility(View.GONE);
        // Membership is checked on the repository's favorites at the moment the menu opens.
        boolean isFavorite = this.repository.favoriteBooks.contains(file);
        View favoriteItem = (LinearLayout) menu.favoriteItem;
        // The selected state and the text below both follow isFavorite, so the item shows whether
        // choosing it will add or remove the favorite.
        favoriteItem.setSelected(isFavorite);
        ((TextView) menu.favoriteText).setText(isFavorite ? 2131886644 : 2131886114);
        ((TextView) menu.label).setText(file.getFilename());
        // Removal is offered only for the recent and favorites tabs, and only when a listener is
        // set; the files tab and the new books list hide it.
        boolean removable = type == ContentType.RECENT || type == ContentType.FAVORITE;
        ((View) menu.removeItem).setVisibility(removable && listener != null ? View.VISIBLE : View.GONE);
        // The popup exists before the listeners are attached because each of them is handed it,
        // along with the adapter, the book and a code from 0 to 4.
        PopupWindow popup = PopupHelper.showPopup(anchor, (ScrollView) menu.scroll, true);
        ((LinearLayout) menu.recentItem).setOnClickListener(new BookMenuClickListener(popup, this, file, (byte) 0));
        ((LinearLayout) menu.shareItem).setOnClickListener(new BookMenuClickListener(popup, this, file, (byte) 1));
        ((LinearLayout) menu.removeItem).setOnClickListener(new BookMenuClickListener(popup, this, file, (byte) 2));
        // favoriteItem is the same view as menu.favoriteItem, reused here through its View-typed
        // local.
        favoriteItem.setOnClickListener(new BookMenuClickListener(popup, this, file, (byte) 3));
        ((LinearLayout) menu.infoItem).setOnClickListener(new BookMenuClickListener(popup, this, file, (byte) 4));
    }
}
