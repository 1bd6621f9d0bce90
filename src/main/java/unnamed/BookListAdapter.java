package unnamed;

import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

public abstract class BookListAdapter extends ItemListAdapter implements Filterable {
    public List files;
    public final BookFilter filter;
    public final CoverLoader imageLoader;
    public String query;
    public DisplayType sortMode;
    public final BookActionListener clickListener;
    public static final BookDiffCallback DIFF_CALLBACK = new BookDiffCallback((byte) 0);

    public BookListAdapter(MainActivity mainActivity, BookActionListener bookActionListener) {
        super(DIFF_CALLBACK);
        this.clickListener = bookActionListener;
        int i = AppSettings.getInstance().filesDisplayType;
        DisplayType.Companion.getClass();
        this.sortMode = (DisplayType) DisplayType.VALUES.get(i);
        this.files = EmptyLists.EMPTY;
        this.query = "";
        this.imageLoader = CoverLoaders.forActivity(mainActivity);
        this.filter = new BookFilter(this, (byte) 0);
        setupAdapter();
    }

    public List sortBooks(String str, List list, boolean z) {
        if (z) {
            return CollectionUtils.sortedWith(list, new QueryMatchComparator(str, (byte) 0));
        }
        int i = AppSettings.getInstance().comicSortType;
        SortType.Companion.getClass();
        SortType sortType = SortType.fromValue(i);
        int i2 = AppSettings.getInstance().comicSortOrder;
        SortDirection.Companion.getClass();
        SortDirection sortOrder = SortDirection.fromValue(i2);
        if (sortType != SortType.NONE) {
            list = CollectionUtils.sortedWith(list, new BookComparator(sortType, sortOrder));
        }
        return list;
    }

    @Override
    public final void bindViewHolder(ItemHolder itemHolder, int i) {
        bindItem((CoverRepository) itemHolder, i);
    }

    @Override
    public final void bindWithPayloads(ItemHolder itemHolder, int i, List list) {
        CoverRepository coverRepository = (CoverRepository) itemHolder;
        list.getClass();
        Object first = CollectionUtils.firstOrNull(list);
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

    public final void bindItem(CoverRepository coverRepository, int i) {
        BookFile2 bookFile2 = (BookFile2) getItem(i);
        coverRepository.resetItemState();
        coverRepository.resetProgress();
        coverRepository.bindItemState(bookFile2.getSha1());
        CancellableJob coverJob = coverRepository.coverJob;
        if (coverJob != null) {
            coverJob.cancel(null);
        }
        coverRepository.coverJob = null;
        coverRepository.coverJob = CoroutineLauncher.launch(coverRepository.host.scope, DispatcherSet.background, new CoverWorker(bookFile2, coverRepository, null, (byte) 0), 2);
        coverRepository.bindProgress(bookFile2.getSha1());
        switch (coverRepository.layoutVariant) {
            case 0: {
                BookItemBinding binding = (BookItemBinding) coverRepository.binding;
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
                binding.menuButton.setOnClickListener(new AdapterClickHandler(adapter, bookFile2, (byte) 0));
                binding.infoButton.setOnClickListener(new HolderClickHandler(coverRepository, bookFile2, (byte) 0));
                coverRepository.itemView.setOnClickListener(new AdapterClickHandler(adapter, bookFile2, (byte) 1));
                break;
            }
            default: {
                BookItemBinding binding = (BookItemBinding) coverRepository.binding;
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
                binding.infoButton.setOnClickListener(new HolderClickHandler(coverRepository, bookFile2, (byte) 1));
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
        return ((BookFile2) getItem(i)).getSha1().hashCode();
    }

    @Override
    public final void onViewRecycled(ItemHolder itemHolder) {
        CoverRepository coverRepository = (CoverRepository) itemHolder;
        CancellableJob progressJob = coverRepository.progressJob;
        if (progressJob != null) {
            progressJob.cancel(null);
        }
        coverRepository.progressJob = null;
        CancellableJob coverJob = coverRepository.coverJob;
        if (coverJob != null) {
            coverJob.cancel(null);
        }
        coverRepository.coverJob = null;
        switch (coverRepository.layoutVariant) {
            case 0: {
                LinearProgressIndicator progressBar = ((BookItemBinding) coverRepository.binding).progressBar;
                progressBar.setMax(0);
                progressBar.setProgress(0);
                break;
            }
            default: {
                LinearProgressIndicator progressBar = ((BookItemBinding) coverRepository.binding).progressBar;
                progressBar.setMax(0);
                progressBar.setProgress(0);
                break;
            }
        }
    }

    public abstract void onQueryChanged();

    public final void reloadSortMode() {
        int i = AppSettings.getInstance().filesDisplayType;
        DisplayType.Companion.getClass();
        this.sortMode = (DisplayType) DisplayType.VALUES.get(i);
    }

    public final void setQuery(String str) {
        str.getClass();
        if (ValueChecks.areEqual(this.query, str)) {
            return;
        }
        this.query = str;
        if (str.length() > 0) {
            onQueryChanged();
        }
        this.filter.filter(this.query);
    }

    public final void submitFiles(List list) {
        list.getClass();
        boolean b = ValueChecks.areEqual(this.files, list);
        String str = this.query;
        if (b) {
            updateEmptyState(list.isEmpty(), str.length() > 0);
            return;
        }
        ListAccumulator f = ListBuilders.create();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            BookFile2 bookFile2 = BookFile2.copy((BookFile2) it.next());
            bookFile2.getClass();
            f.add(bookFile2);
        }
        this.files = ListBuilders.build(f);
        this.filter.filter(str);
    }

    public abstract void updateEmptyState(boolean z, boolean z2);

    public final void updateItem(String str) {
        str.getClass();
        updateItemWithCallback(str, new UpdateItemState(str));
    }

    public final void updateItemWithCallback(String str, ItemPayload itemPayload) {
        List currentList = this.differ.currentList;
        currentList.getClass();
        Iterator it = currentList.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            Object next = it.next();
            int i2 = i + 1;
            if (ValueChecks.areEqual(((BookFile2) next).getSha1(), str)) {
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

    public ListAccumulator filterBooks(String str, List list, boolean z) {
        list.getClass();
        ListAccumulator f = ListBuilders.create();
        for (Object obj : list) {
            boolean z2 = true;
            if (z) {
                String filename = ((BookFile2) obj).getFilename();
                filename.getClass();
                if (!TextSearch.contains(filename, str, true)) {
                    z2 = false;
                }
            }
            if (z2) {
                f.add(obj);
            }
        }
        return ListBuilders.build(f);
    }
}
