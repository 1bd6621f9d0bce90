package unnamed;

import android.widget.Filter;

import java.util.List;

/**
 * Filters the adapter's books by name (off the main thread) and sorts them: by search rank while
 * there is a query, else as the settings say. The result is shown and the empty state set.
 */
public final class BookFilter extends Filter {
    public final BookListAdapter adapter;

    public BookFilter(BookListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString();
        boolean searching = query.length() > 0;
        List books = adapter.sortBooks(query, adapter.filterBooks(query, adapter.files, searching), searching);
        FilterResults results = new FilterResults();
        results.values = books;
        results.count = books.size();
        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        List books = (List) results.values;
        adapter.submitList(books);
        adapter.updateEmptyState(books.isEmpty(), constraint != null && constraint.length() > 0);
    }
}
