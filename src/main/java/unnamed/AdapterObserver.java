/*
 * Registered on an adapter, it forwards whole-data changes, insertions and removals to
 * MainTabsView.refreshTabVisibility; moves and item updates fall to the base class's empty
 * handlers.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.MainTabsView;

/** Shows as many tabs as the pager has pages whenever its adapter changes. */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final MainTabsView tabs;

    public AdapterObserver(MainTabsView tabs) {
        this.tabs = tabs;
    }

    @Override
    public final void onChanged() {
        tabs.refreshTabVisibility();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        tabs.refreshTabVisibility();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        tabs.refreshTabVisibility();
    }
}
