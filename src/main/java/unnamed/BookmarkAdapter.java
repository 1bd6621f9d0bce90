/*
 * Shows the open book's bookmarks, one row per entry of the adapter's own copy of the list. Edits
 * made elsewhere only appear once that copy is refilled and the adapter is notified. Each bind
 * hands the row's bookmark data and the ActivityHolder to fresh listeners: kind 2 for the row and
 * kind 0 for its menu button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Bookmark;

/**
 * The open book's bookmarks: a row opens its page in the reader, its menu button offers edit and
 * delete.
 */
public final class BookmarkAdapter extends RecyclerView.Adapter<BookmarkItemHolder> {
    public final ArrayList<Bookmark.BookmarkData> items;
    public final ActivityHolder holder;

    public BookmarkAdapter(ArrayList<Bookmark.BookmarkData> items, ActivityHolder holder) {
        // The list is copied, so later changes to the caller's list do not reach the rows until
        // items is refilled.
        this.items = new ArrayList<>(items);
        this.holder = holder;
    }

    @Override
    public BookmarkItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookmarkItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, parent, false));
    }

    @Override
    public void onBindViewHolder(BookmarkItemHolder itemHolder, int position) {
        Bookmark.BookmarkData data = items.get(position);
        String name = data.getBookmarkName();
        // Pages are stored from 0 and shown from 1, so page number 4 is shown as page 5.
        String page = itemHolder.itemView.getContext().getString(R.string.bookmark_page, data.getPageNum() + 1);
        // A null or empty name shows only the page text; otherwise the name follows it after a
        // middle dot.
        itemHolder.title.setText(name == null || name.isEmpty() ? page : page + " · " + name);
        // Listeners are set on every bind because a recycled row may still carry another
        // bookmark's listeners.
        itemHolder.itemView.setOnClickListener(new ClickListener(holder, data, (byte) 2));
        itemHolder.menuButton.setOnClickListener(new DispatchingClickListener(itemHolder, holder, data, (byte) 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
