/*
 * Feeds book rows to a RecyclerView from a snapshot of BookFile2 copies, rerunning its Filter with
 * the current query when the files or the query change. filterBooks keeps filenames that contain
 * the query, ignoring case. sortBooks orders rows with a QueryMatchComparator or by the sort type
 * and direction stored in AppSettings. A full bind fills the title and extension, wires the menu,
 * info and row clicks, and launches a cover load on the IO dispatcher within the activity's
 * lifecycle scope. Targeted updates find a row by sha1 and send a payload, so only its state or
 * reading progress is rebound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

public abstract class BookListAdapter extends ListAdapter<BookFile2, CoverRepository> implements Filterable {
    /**
     * Unfiltered source list; it starts empty and submitFiles replaces it with a new list of
     * BookFile2.copy results.
     */
    public List files;
    public final BookFilter filter;
    /**
     * The activity's lifecycle scope, so cover jobs launched in bindItem end with the activity's
     * lifecycle.
     */
    public final CoroutineScope imageLoader;
    public String query;
    /**
     * Read from the filesDisplayType setting at construction and in reloadSortMode; its grid flag
     * chooses the view type.
     */
    public DisplayType sortMode;
    public final BookListListener clickListener;
    public static final BookDiffCallback DIFF_CALLBACK = new BookDiffCallback();

    public BookListAdapter(MainActivity mainActivity, BookListListener bookActionListener) {
        super(DIFF_CALLBACK);
        this.clickListener = bookActionListener;
        int i = AppSettings.getInstance().filesDisplayType;
        this.sortMode = DisplayType.VALUES.get(i);
        this.files = CollectionsKt.emptyList();
        this.query = "";
        this.imageLoader = LifecycleOwnerKt.getLifecycleScope(mainActivity);
        this.filter = new BookFilter(this);
        // getItemId derives each id from the book's sha1 hash code, so a book keeps its id while
        // filtering and sorting move it.
        setHasStableIds(true);
    }

    /**
     * With z set, the order comes only from a QueryMatchComparator for str. Otherwise the sort
     * type and direction are read from AppSettings on every call, and type NONE returns the input
     * list itself, unsorted.
     */
    public List sortBooks(String str, List list, boolean z) {
        if (z) {
            return CollectionsKt.sortedWith(list, new QueryMatchComparator(str));
        }
        int i = AppSettings.getInstance().comicSortType;
        SortType sortType = SortType.fromValue(i);
        int i2 = AppSettings.getInstance().comicSortOrder;
        SortDirection sortOrder = SortDirection.fromValue(i2);
        if (sortType != SortType.NONE) {
            list = CollectionsKt.sortedWith(list, new BookComparator(sortType, sortOrder));
        }
        return list;
    }

    @Override
    public final void onBindViewHolder(CoverRepository itemHolder, int i) {
        bindItem(itemHolder, i);
    }

    /**
     * Only the first payload is inspected: UpdateItemState rebinds just the item state and
     * UpdateProgressReading just the progress, both keyed by sha1. No payload, or a payload of any
     * other type, falls through to a full bind.
     */
    @Override
    public final void onBindViewHolder(CoverRepository coverRepository, int i, List list) {
        Object first = CollectionsKt.firstOrNull(list);
        if (first != null) {
            if (first instanceof UpdateItemState) {
                coverRepository.bindItemState(((UpdateItemState) first).sha1);
                return;
            }
            if (first instanceof UpdateProgressReading) {
                coverRepository.bindProgress(((UpdateProgressReading) first).sha1);
                return;
            }
        }
        bindItem(coverRepository, i);
    }

    /**
     * Full bind: clears the state and progress left from the row's previous book, binds the new
     * book's state, then restarts the cover load.
     */
    public final void bindItem(CoverRepository coverRepository, int i) {
        BookFile2 bookFile2 = getItem(i);
        coverRepository.resetItemState();
        coverRepository.resetProgress();
        coverRepository.bindItemState(bookFile2.getSha1());
        Job coverJob = coverRepository.coverJob;
        // The earlier cover job is cancelled before the new launch, so a load for the row's
        // previous book does not keep running beside the new one.
        if (coverJob != null) {
            coverJob.cancel(null);
        }
        coverRepository.coverJob = null;
        coverRepository.coverJob = BuildersKt.launch(imageLoader, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoverWorker(bookFile2, coverRepository, (byte) 0));
        coverRepository.bindProgress(bookFile2.getSha1());
        // Both branches fill the same views and differ only in the byte tags. Variant 0 gives the
        // menu button tag 0, the info button ClickListener 0 and the row tag 1; other variants use
        // 2, ClickListener 1 and 3.
        switch (coverRepository.layoutVariant) {
            case 0: {
                BookItemBinding binding = coverRepository.binding;
                BookListAdapter adapter = coverRepository.adapter;
                binding.titleText.setText(bookFile2.getFilename());
                String ext = bookFile2.getExt();
                TextView extText = binding.extText;
                // Only a non-empty extension sets the label text, lowercased in the default
                // locale; an empty one changes just the label's visibility.
                if (ext.length() > 0) {
                    extText.setVisibility(0);
                    extText.setText(ext.toLowerCase(Locale.getDefault()));
                } else {
                    extText.setVisibility(4);
                }
                binding.menuButton.setOnClickListener(new AdapterClickHandler(adapter, bookFile2, (byte) 0));
                binding.infoButton.setOnClickListener(new ClickListener(coverRepository, bookFile2, (byte) 0));
                coverRepository.itemView.setOnClickListener(new AdapterClickHandler(adapter, bookFile2, (byte) 1));
                break;
            }
            default: {
                BookItemBinding binding = coverRepository.binding;
                BookListAdapter adapter = coverRepository.adapter;
                binding.titleText.setText(bookFile2.getFilename());
                String ext = bookFile2.getExt();
                TextView extText = binding.extText;
                if (ext.length() > 0) {
                    extText.setVisibility(0);
                    extText.setText(ext.toLowerCase(Locale.getDefault()));
                } else {
                    extText.setVisibility(4);
                }
                binding.menuButton.setOnClickListener(new AdapterClickHandler(adapter, bookFile2, (byte) 2));
                binding.infoButton.setOnClickListener(new ClickListener(coverRepository, bookFile2, (byte) 1));
                coverRepository.itemView.setOnClickListener(new AdapterClickHandler(adapter, bookFile2, (byte) 3));
                break;
            }
        }
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final long getItemId(int i) {
        return getItem(i).getSha1().hashCode();
    }

    /**
     * Cancels both the load handle and the cover job of a row that leaves the screen, and zeroes
     * its progress bar so a reused row shows no stale progress.
     */
    @Override
    public final void onViewRecycled(CoverRepository coverRepository) {
        Job loadHandle = coverRepository.loadHandle;
        if (loadHandle != null) {
            loadHandle.cancel(null);
        }
        coverRepository.loadHandle = null;
        Job coverJob = coverRepository.coverJob;
        if (coverJob != null) {
            coverJob.cancel(null);
        }
        coverRepository.coverJob = null;
        switch (coverRepository.layoutVariant) {
            case 0: {
                LinearProgressIndicator progressBar = coverRepository.binding.progressBar;
                progressBar.setMax(0);
                progressBar.setProgress(0);
                break;
            }
            default: {
                LinearProgressIndicator progressBar = coverRepository.binding.progressBar;
                progressBar.setMax(0);
                progressBar.setProgress(0);
                break;
            }
        }
    }

    /**
     * Called by setQuery before filtering, and only when the new query is non-empty.
     */
    public abstract void onQueryChanged();

    /** The book's menu (AdapterClickHandler 0 and 2). */
    public abstract void showItemMenu(Context context, View anchor, BookFile2 file);

    /** Opens the book in the reader (AdapterClickHandler 1 and 3). */
    public abstract void openBook(BookFile2 file);

    /**
     * Only updates the field and notifies nothing, so existing rows keep their layout until
     * RecyclerView calls getItemViewType again.
     */
    public final void reloadSortMode() {
        int i = AppSettings.getInstance().filesDisplayType;
        this.sortMode = DisplayType.VALUES.get(i);
    }

    @Override
    public final int getItemViewType(int position) {
        // The layout follows the display type, so rows made for the other type are not reused.
        return this.sortMode.grid ? 1 : 0;
    }

    /**
     * Ignored when the query is unchanged. onQueryChanged runs only for a non-empty query, but the
     * filter reruns on any change; for example, going from "cat" to "" refilters without calling
     * onQueryChanged.
     */
    public final void setQuery(String str) {
        if (Intrinsics.areEqual(this.query, str)) {
            return;
        }
        this.query = str;
        if (str.length() > 0) {
            onQueryChanged();
        }
        this.filter.filter(this.query);
    }

    /**
     * A list equal to the current one (compared by equals) skips copying and refiltering and only
     * refreshes the empty state from the list's emptiness and whether a query is active. Any other
     * list is copied and then filtered with the current query.
     */
    public final void submitFiles(List list) {
        boolean b = Intrinsics.areEqual(this.files, list);
        String str = this.query;
        if (b) {
            updateEmptyState(list.isEmpty(), str.length() > 0);
            return;
        }
        ArrayList f = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            BookFile2 bookFile2 = BookFile2.copy((BookFile2) it.next());
            f.add(bookFile2);
        }
        this.files = f;
        this.filter.filter(str);
    }

    /**
     * Called by submitFiles with whether the list is empty and whether a query is active.
     */
    public abstract void updateEmptyState(boolean z, boolean z2);

    /**
     * Sends UpdateItemState as the payload, so onBindViewHolder rebinds only the item state.
     */
    public final void updateItem(String str) {
        updateItemWithCallback(str, new UpdateItemState(str));
    }

    /**
     * Searches the displayed list, which may be filtered, for the first book whose sha1 equals
     * str; a book that is not shown causes no update. Example: for rows a, b, c and b's sha1, this
     * calls notifyItemChanged(1, payload).
     */
    public final void updateItemWithCallback(String str, ProgressReading itemPayload) {
        List currentList = getCurrentList();
        Iterator it = currentList.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            Object next = it.next();
            int i2 = i + 1;
            if (Intrinsics.areEqual(((BookFile2) next).getSha1(), str)) {
                break;
            } else {
                i = i2;
            }
        }
        if (i == -1) {
            return;
        }
        notifyItemChanged(i, itemPayload);
    }

    /**
     * Returns a new list in input order. With z false it keeps every book; with z true it keeps
     * only books whose filename contains str, ignoring case.
     */
    public List filterBooks(String str, List list, boolean z) {
        ArrayList f = new ArrayList();
        for (Object obj : list) {
            boolean z2 = true;
            if (z) {
                String filename = ((BookFile2) obj).getFilename();
                if (!StringsKt.contains(filename, str, true)) {
                    z2 = false;
                }
            }
            if (z2) {
                f.add(obj);
            }
        }
        return f;
    }
}
