/*
 * RecyclerView adapter whose rows are content sections, each row hosting a nested list driven by
 * that section's own child adapter. The sections map decides which rows exist and holds each row's
 * ListState. ensureSection inserts a row, and updateState changes a state and notifies with a
 * SectionUpdate payload so that only the header is rebound. bindSection does the full bind
 * (header, layout manager, child adapter, click listeners), and onViewRecycled removes the adapter
 * link again. applyQuery and refreshAll pass search text down to the child adapters.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.EnumMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.SearchingFiles;

public final class FileCategoryAdapter extends RecyclerView.Adapter<SectionViewHolder> {

    /**
     * EnumMap iterates in enum order, so a key's index in keySet is its row position; values are
     * ListState, null until set.
     */
    public final EnumMap sections;
    public final ReaderTabController filesList;
    public final ReaderTabController recentList;
    public final ReaderTabController favoriteList;
    public final ListDisplayModel collectionList;
    public final SettingsRefListener listener;
    /**
     * Last query passed on; it starts empty, and applyQuery ignores a call whose text equals it.
     */
    public String query;
    /**
     * While true, updateState drops FILES states other than SEARCHING_FILES.
     */
    public boolean searching;

    // Favorites and collections are only available when pro is enabled.
    public static boolean isPremiumCategory(ContentType type) {
        // FILES and RECENT always give false here.
        return (type == ContentType.FAVORITE || type == ContentType.COLLECTIONS)
                && !AppSettings.getInstance().proActivated;
    }

    /**
     * All four child adapters are built even without pro, so ensureSection can add a missing row
     * later.
     */
    public FileCategoryAdapter(MainActivity activity, BookCollectionStore storage, SettingsRefListener refListener) {
        listener = refListener;
        sections = new EnumMap(ContentType.class);
        query = "";
        // Stable IDs must be enabled before any observer registers, which is why this is set in
        // the constructor.
        setHasStableIds(true);
        // Null values mark rows that exist but have no state yet; bindSection then binds with a
        // null state.
        sections.put(ContentType.FILES, null);
        sections.put(ContentType.RECENT, null);
        if (AppSettings.getInstance().proActivated) {
            sections.put(ContentType.FAVORITE, null);
            sections.put(ContentType.COLLECTIONS, null);
        }
        ViewControllerListener listener
                = new ViewControllerListener(this, (byte) 8);
        filesList = new ReaderTabController(
                activity, ContentType.FILES, storage, listener
        );
        recentList = new ReaderTabController(
                activity, ContentType.RECENT, storage, listener
        );
        favoriteList = new ReaderTabController(
                activity, ContentType.FAVORITE, storage, listener
        );
        // The callback's target is this adapter; applyQuery casts it back to update the
        // collections row.
        collectionList = new ListDisplayModel(
                new LoadingBinding(this, (byte) 6)
        );
    }

    @Override
    public final int getItemCount() {
        // One row per key in sections.
        return sections.size();
    }

    @Override
    public final void onBindViewHolder(
            SectionViewHolder holder,
            int position
    ) {
        bindSection(holder, position);
    }

    @Override
    public final void onBindViewHolder(
            SectionViewHolder holder,
            int position,
            List payloads
    ) {
        SectionViewHolder vh = holder;
        // Only the last payload counts. A SectionUpdate rebinds just the header state, and the
        // search markers switch the child list's item animator off or back on. An empty or
        // unrecognized payload falls back to a full bind.
        Object payload = payloads.isEmpty() ? null : CollectionsKt.last(payloads);
        if (payload != null) {
            if (payload instanceof SectionUpdate) {
                SectionUpdate update = (SectionUpdate) payload;
                vh.bind(update.type, update.state);
                return;
            }
            if (payload instanceof SearchShownState) {
                ((RecyclerView) vh.binding.child3).setItemAnimator(null);
                return;
            }
            if (payload instanceof SearchHiddenState) {
                ((RecyclerView) vh.binding.child3).setItemAnimator(
                        new BookItemAnimator()
                );
                return;
            }
        }
        bindSection(vh, position);
    }

    @Override
    public final int getItemViewType(int position) {
        ContentType type
                = ContentType.fromPosition(position);
        // COLLECTIONS rows get view type 1 and every other row 0; onCreateViewHolder turns this
        // into the holder's viewType.
        return type == ContentType.COLLECTIONS
                        ? 1
                        : 0;
    }

    @Override
    public final SectionViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_category, parent, false);
        // missingId is moved ahead of each root-level lookup, so the single report at the end
        // names the view that was not found; header children report their own IDs.
        int missingId = 2131296612;
        View sectionHeader = ViewBindings.findChildViewById(root, 2131296612);
        if (sectionHeader != null) {
            View sectionView = ViewBindings.findChildViewById(sectionHeader, R.id.ctl_section);
            if (sectionView == null) {
                // On any failed lookup a report is made and null is returned instead of a holder.
                BindingErrors.fail("Missing required view with ID: "
                        .concat(sectionHeader.getResources().getResourceName(R.id.ctl_section)));
                return null;
            }
            ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(sectionHeader, R.id.ic_error);
            if (errorIcon == null) {
                BindingErrors.fail("Missing required view with ID: "
                        .concat(sectionHeader.getResources().getResourceName(R.id.ic_error)));
                return null;
            }
            TextView title = (TextView) ViewBindings.findChildViewById(sectionHeader, R.id.tv_title);
            if (title == null) {
                BindingErrors.fail("Missing required view with ID: "
                        .concat(sectionHeader.getResources().getResourceName(R.id.tv_title)));
                return null;
            }
            ScrollableListBinding headerBinding = new ScrollableListBinding((ConstraintLayout) sectionHeader,
                    sectionView, errorIcon, title, (byte) 4);
            missingId = 2131296613;
            View emptyView = ViewBindings.findChildViewById(root, 2131296613);
            if (emptyView != null) {
                NavigationBinding emptyBinding = NavigationBinding.bind(emptyView);
                missingId = R.id.list;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list);
                if (list != null) {
                    missingId = R.id.progress;
                    SearchingFiles progress = (SearchingFiles) ViewBindings.findChildViewById(root, R.id.progress);
                    if (progress != null) {
                        NavigationBinding binding = new NavigationBinding((FrameLayout) root, headerBinding,
                                emptyBinding, list, progress, (byte) 4);
                        // The holder kind is the view type: 0 the book lists, 1 collections.
                        if (index != 0) {
                            if (index == 1) {
                                return new SectionViewHolder(binding, (byte) 1);
                            }
                            // Any other view type is reported as invalid and yields null.
                            BindingErrors.reportInvalid("Unknown view type");
                            return null;
                        }
                        return new SectionViewHolder(binding, (byte) 0);
                    }
                }
            }
        }
        BindingErrors.fail("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The row position itself is the stable ID.
        return position;
    }

    @Override
    public final void onViewRecycled(SectionViewHolder holder) {
        // Detaches the section adapter from the recycled row's list; bindSection attaches it again
        // when the holder is reused.
        SectionViewHolder vh = holder;
        ((RecyclerView) vh.binding.child3)
                .setAdapter(null);
    }

    /**
     * Maps a section type to its child adapter; any other type is reported as unreachable and
     * yields null.
     */
    public final RecyclerView.Adapter getSectionAdapter(ContentType type) {
        switch (type) {
            case FILES:
                return filesList;
            case RECENT:
                return recentList;
            case FAVORITE:
                return favoriteList;
            case COLLECTIONS:
                return collectionList;
            default:
                BindingErrors.reportUnreachable();
                return null;
        }
    }

    /**
     * Full bind: the row's type comes from its position and its state from sections, and a fresh
     * BookItemAnimator replaces whatever a search payload left.
     */
    public final void bindSection(SectionViewHolder holder, int position) {
        ContentType type
                = ContentType.fromPosition(position);
        ListState state = (ListState) sections.get(type);
        RecyclerView.Adapter adapter
                = getSectionAdapter(type);
        SettingsRefListener listener
                = this.listener;
        holder.bind(type, state);
        NavigationBinding binding = holder.binding;
        Context context = holder.itemView.getContext();

        ((RecyclerView) binding.child3)
                .setItemAnimator(new BookItemAnimator());
        // Book-list holders use a grid when filesDisplayType is 1, with a SectionSpanLookup built
        // from the same span count, and otherwise a vertical list; collection holders choose by
        // bookCollectionsDisplayType. GridLayoutManager extends LinearLayoutManager, so both fit
        // one variable.
        switch (holder.viewType) {
            case 0: {
                LinearLayoutManager linearLayoutManager;
                if (AppSettings.getInstance().filesDisplayType == 1) {
                    int spanCountFiles
                            = Closer.columnCount(context);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCountFiles);
                    gridLayoutManager.setSpanSizeLookup(new SectionSpanLookup(adapter, spanCountFiles
                    ));
                    linearLayoutManager = gridLayoutManager;
                } else {
                    linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false
                    );
                }
                ((RecyclerView) holder.recyclerBinding
                        .child3).setLayoutManager(linearLayoutManager);
                break;
            }
            default: {
                LinearLayoutManager manager
                        = AppSettings.getInstance().bookCollectionsDisplayType == 1
                        ? new GridLayoutManager(context, Closer.columnCount(context))
                        : new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                ((RecyclerView) holder.recyclerBinding
                        .child3).setLayoutManager(manager);
            }
        }
        RecyclerView recyclerView
                = (RecyclerView) binding.child3;
        recyclerView.setAdapter(adapter);
        // The header row click and the empty-view button share the same listener, told apart by
        // tags 0 and 1.
        View.OnClickListener delegate
                = new SectionClickListener(listener, (byte) 0);
        ((LinearLayout) ((ScrollableListBinding) binding.child1)
                .child1)
                .setOnClickListener(delegate);
        ((MaterialButton)
                ((NavigationBinding) binding.child2).child1
        ).setOnClickListener(
                new SectionClickListener(listener, (byte) 1)
        );
    }

    public final void ensureSection(ContentType type) {
        // Only a missing row is added; its state starts as HIDE_LIST when the child adapter is
        // empty, else SHOW_LIST. The key's index after insertion is its row position: with two
        // keys earlier in enum order, the row is inserted at 2.
        if (!sections.containsKey(type)) {
            ListState listState
                    = getSectionAdapter(type).getItemCount() == 0
                    ? ListState.HIDE_LIST : ListState.SHOW_LIST;
            sections.put(type, listState);
            int index = CollectionsKt
                            .indexOf(sections.keySet(), type);
            notifyItemRangeInserted(index, 1);
        }
    }

    public final void applyQuery(ContentType type, String newQuery) {
        // query is one field for all types, so the same text sent later for another type is
        // skipped; otherwise only the child adapter of the given type receives it.
        if (!Intrinsics.areEqual(query, newQuery)) {
            query = newQuery;
            switch (type) {
                case FILES:
                    filesList.setQuery(query);
                    break;
                case RECENT:
                    recentList.setQuery(query);
                    break;
                case FAVORITE:
                    favoriteList.setQuery(query);
                    break;
                case COLLECTIONS: {
                    String source = query;
                    ListDisplayModel model = collectionList;
                    // The model keeps its own query and filters only when it changes. A non-empty
                    // query first marks the collections row SEARCHING_FILES unless collections are
                    // premium-locked, and an empty query still runs the filter.
                    if (!Intrinsics.areEqual(model.query, source)) {
                        model.query = source;
                        if (source.length() > 0) {
                            LoadingBinding callback
                                    = model.callback;
                            FileCategoryAdapter feature
                                    = (FileCategoryAdapter) callback.target;
                            if (!FileCategoryAdapter.isPremiumCategory(ContentType.COLLECTIONS))
                                feature.updateState(
                                        ContentType.COLLECTIONS,
                                        ListState.SEARCHING_FILES
                                );
                        }
                        model.filterable.filter(model.query);
                    }
                    break;
                }
                default:
                    BindingErrors.reportUnreachable();
            }
        }
    }

    /**
     * Re-sends the current query to the three book lists; the collections model is left as it is.
     */
    public final void refreshAll() {
        filesList.setQuery(query);
        recentList.setQuery(query);
        favoriteList.setQuery(query);
    }

    public final void updateState(ContentType type, ListState state) {
        boolean shouldUpdate = this.searching;
        // While searching, FILES accepts only SEARCHING_FILES and other types always pass; for
        // example, searching with FILES and SHOW_LIST changes nothing.
        if (!shouldUpdate || type != ContentType.FILES || state == ListState.SEARCHING_FILES) {
            // Types without a row are ignored, so a state change never adds a row.
            if (sections.containsKey(type)) {
                sections.put(type, state);
                int index = CollectionsKt.indexOf(
                        sections.keySet(), type
                );
                // The SectionUpdate payload reaches the payload overload of onBindViewHolder,
                // which rebinds only the header.
                notifyItemChanged(
                        index,
                        new SectionUpdate(type, state)
                );
            }
        }
    }
}
