package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Grid of books: every book takes one column; an item of another view type takes the whole row. */
public final class SectionSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView.Adapter adapter;
    public final int spanCount;

    public SectionSpanLookup(RecyclerView.Adapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        return adapter.getItemViewType(position) == 1 ? 1 : spanCount;
    }
}
