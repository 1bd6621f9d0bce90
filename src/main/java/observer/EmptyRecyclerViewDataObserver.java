/*
 * Keeps an EmptyRecyclerView's empty view in step with its adapter. A full data change, an
 * insertion or a removal each make the view recompute whether its empty view should show.
 */
package observer;

import androidx.recyclerview.widget.RecyclerView;

import io.github.obriza.androidfilepicker.widget.EmptyRecyclerView;

/** EmptyRecyclerView's adapter observer (kind 1): every change of the items re-checks the empty view. */
public final class EmptyRecyclerViewDataObserver extends RecyclerView.AdapterDataObserver {
    public final EmptyRecyclerView view;
    public final int kind;

    public EmptyRecyclerViewDataObserver(EmptyRecyclerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /**
     * Moves and in-place range changes keep AdapterDataObserver's empty default, since they leave
     * the item count, and so emptiness, unchanged.
     */
    @Override
    public final void onChanged() {
        view.updateEmptyViewVisibility();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        view.updateEmptyViewVisibility();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        view.updateEmptyViewVisibility();
    }
}
