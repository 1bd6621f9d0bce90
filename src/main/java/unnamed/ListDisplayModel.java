/*
 * Feeds the collections list through ListAdapter. QueryFilter builds a fresh item list on Filter's
 * worker thread: the tile, then one ListSection per matching collection snapshot, sorted by stored
 * settings. publishResults submits that list so ItemDiff works out the changes, and hands the
 * owning section a list state. CollectionHolder binds name and count and launches a CoverWorker
 * for the collage, cancelling any earlier job on rebind and on recycle. Every reach to the
 * activity goes through section(), the callback's target cast to FileCategoryAdapter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;

/**
 * The collections tab: a "new collection" tile, then every collection (name, book count, a collage
 * of its first covers), filtered by the search query and sorted as the collection sort settings
 * say. A tap opens the collection, a long tap its cover panel.
 */
public final class ListDisplayModel extends ListAdapter<ListItem, RecyclerView.ViewHolder> {
    /**
     * Its target must be a FileCategoryAdapter, or section() throws ClassCastException.
     */
    public final LoadingBinding callback;
    public String query;
    /**
     * The path that rebuilds the list: in this class submitList is called only from its
     * publishResults.
     */
    public final Filter filterable;
    public DisplayType displayType;

    public ListDisplayModel(LoadingBinding callback) {
        super(new ItemDiff());
        this.callback = callback;
        this.query = "";
        this.filterable = new QueryFilter(this);
        this.displayType = DisplayType.VALUES.get(AppSettings.getInstance().bookCollectionsDisplayType);
    }

    public final FileCategoryAdapter section() {
        return (FileCategoryAdapter) callback.target;
    }

    /** Rebinds the item at position with payload (a FilteredSection redraws a collection's covers). */
    public final void replaceAt(int position, Object payload) {
        notifyItemChanged(position, payload);
    }

    @Override
    public final int getItemViewType(int position) {
        // Only ListSection items are type 1; the plain ListItem tile is type 0, which
        // onCreateViewHolder maps to the new-collection layout.
        return getItem(position) instanceof ListSection ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_collection_new, parent, false);
            // The tile's listener is set once here; the holder is an empty anonymous subclass
            // because RecyclerView.ViewHolder is abstract.
            view.setOnClickListener(new ClickActionListener(this, (byte) 0));
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new CollectionHolder(this, inflater.inflate(R.layout.item_collection, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollectionHolder) {
            ((CollectionHolder) holder).bind(((ListSection) getItem(position)).collection);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Only the first payload is checked. A FilteredSection reloads just the cover from the
        // item's books and leaves name and count as they are; any other payload, or none, does a
        // full bind.
        if (holder instanceof CollectionHolder && CollectionsKt.firstOrNull(payloads) instanceof FilteredSection) {
            ((CollectionHolder) holder).loadCover(((ListSection) getItem(position)).items);
            return;
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Stops a cover load still running for the item this holder is leaving.
        if (holder instanceof CollectionHolder) {
            ((CollectionHolder) holder).cancelCover();
        }
    }

    /** A collection row: opens the collection on a tap, its cover panel on a long tap. */
    public static final class CollectionHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final ListDisplayModel adapter;
        public final ImageView cover;
        public final TextView name;
        public final TextView count;
        /**
         * Only the id is kept, and a tap looks the collection up again, so a collection deleted
         * since binding makes the tap do nothing.
         */
        public int collectionId;
        /**
         * The running collage load, or null once showCover or cancelCover has run.
         */
        public Job coverJob;

        public CollectionHolder(ListDisplayModel adapter, View view) {
            super(view);
            this.adapter = adapter;
            this.cover = view.findViewById(R.id.collection_cover);
            this.name = view.findViewById(R.id.collection_name);
            this.count = view.findViewById(R.id.collection_count);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        public final void bind(CollectionSnapshot collection) {
            collectionId = collection.id;
            name.setText(collection.name);
            count.setText(String.format(Locale.getDefault(), "%d", collection.books.size()));
            loadCover(collection.books);
        }

        /** Builds the collage of the first four covers off the main thread. */
        public final void loadCover(List books) {
            // Cancel first so a holder runs at most one load, and clear the image so a reused view
            // doesn't keep the previous collection's collage while loading.
            cancelCover();
            cover.setImageBitmap(null);
            // Only the SHA-1 keys reach the worker; an element that isn't a BookCollection.Item
            // makes the cast throw.
            ArrayList sha1s = new ArrayList();
            for (Object item : books) {
                sha1s.add(((BookCollection.Item) item).getSha1());
            }
            MainActivity activity = adapter.section().listener.activity;
            // CoverWorker kind 4 runs on Dispatchers.IO in the filePicker scope, so cancelling
            // that scope cancels it too; the Job is kept for cancelCover.
            coverJob = BuildersKt.launch(activity.filePicker.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoverWorker(sha1s, this, (byte) 4));
        }

        public final void showCover(Bitmap bitmap) {
            cover.setImageBitmap(bitmap);
            coverJob = null;
        }

        public final void cancelCover() {
            if (coverJob != null) {
                coverJob.cancel(null);
                coverJob = null;
            }
        }

        @Override
        public final void onClick(View view) {
            MainActivity activity = adapter.section().listener.activity;
            BookCollection collection = activity.bookCollections.findCollectionById(collectionId);
            if (collection == null) {
                return;
            }
            // detailCollection is set and the book query cleared before the switch to screen 15
            // and the title, list and book calls that follow.
            activity.hideSearchPanel();
            activity.detailCollection = collection;
            activity.bookAdapter2.setQuery("");
            activity.switchScreen(15);
            activity.updateCollectionTitle();
            activity.initBookList();
            activity.showCollectionBooks();
        }

        @Override
        public final boolean onLongClick(View view) {
            adapter.section().listener.activity.bookOpener.show(collectionId);
            return true;
        }
    }

    /** The collections whose name holds the query (any case), sorted; the tile first. */
    public static final class QueryFilter extends Filter {
        public final ListDisplayModel adapter;

        public QueryFilter(ListDisplayModel adapter) {
            this.adapter = adapter;
        }

        @Override
        protected final FilterResults performFiltering(CharSequence constraint) {
            // A null constraint is an empty query. Both sides are lowercased in the default
            // locale, so "bat" matches "Batman" and "BATGIRL", and an empty query keeps every
            // collection.
            String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
            ArrayList collections = new ArrayList(adapter.section().listener.activity.bookCollections.bookCollections);
            ArrayList snapshots = new ArrayList();
            for (Object item : collections) {
                BookCollection collection = (BookCollection) item;
                if (collection.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                    // A snapshot holds id, name, date and a toList copy of the books, so later
                    // adds or removals on the collection's book list don't change submitted items
                    // or what ItemDiff compares.
                    snapshots.add(new CollectionSnapshot(collection.getId(), collection.getName(), collection.getCreationDate(),
                            CollectionsKt.toList(collection.getBooks())));
                }
            }
            AppSettings settings = AppSettings.getInstance();
            // Sort type and direction are read from settings on each filter run, so a changed sort
            // shows on the next run.
            List sorted = CollectionsKt.sortedWith(snapshots, new CollectionComparator(
                    SortOrder.fromValue(settings.collectionsSortType), SortDirection.fromValue(settings.collectionsSortOrder)));
            ArrayList items = new ArrayList();
            // The tile comes first even when nothing matches, so the new-collection entry stays in
            // the list.
            items.add(new ListItem());
            for (Object snapshot : sorted) {
                items.add(new ListSection((CollectionSnapshot) snapshot));
            }
            FilterResults results = new FilterResults();
            results.values = items;
            // count excludes the tile: three matches give four items and count 3.
            results.count = sorted.size();
            return results;
        }

        @Override
        protected final void publishResults(CharSequence constraint, FilterResults results) {
            adapter.submitList((List) results.values);
            boolean searching = constraint != null && constraint.length() > 0;
            // Any match gives SHOW_LIST; no match with a non-empty query gives EMPTY_SEARCH; no
            // match with no query gives HIDE_LIST.
            ListState state = results.count > 0 ? ListState.SHOW_LIST : searching ? ListState.EMPTY_SEARCH : ListState.HIDE_LIST;
            // The state is passed on only when isPremiumCategory is false for COLLECTIONS.
            if (!FileCategoryAdapter.isPremiumCategory(ContentType.COLLECTIONS)) {
                adapter.section().updateState(ContentType.COLLECTIONS, state);
            }
        }
    }

    /** The tile is one item; a collection is the same item by id, with the same contents while name and books are. */
    public static final class ItemDiff extends DiffUtil.ItemCallback<ListItem> {
        @Override
        public final boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            if (oldItem instanceof ListSection && newItem instanceof ListSection) {
                return ((ListSection) oldItem).collection.id == ((ListSection) newItem).collection.id;
            }
            // Two non-section items are both the tile and so count as the same; a tile and a
            // collection never do.
            return !(oldItem instanceof ListSection) && !(newItem instanceof ListSection);
        }

        @Override
        public final boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            if (oldItem instanceof ListSection && newItem instanceof ListSection) {
                CollectionSnapshot a = ((ListSection) oldItem).collection;
                CollectionSnapshot b = ((ListSection) newItem).collection;
                // Creation date isn't compared, so a change there alone doesn't rebind;
                // books.equals compares element by element with each Item's equals.
                return a.name.equals(b.name) && a.books.equals(b.books);
            }
            return true;
        }
    }
}
