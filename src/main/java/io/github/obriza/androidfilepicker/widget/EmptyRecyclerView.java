package io.github.obriza.androidfilepicker.widget;

import observer.EmptyRecyclerViewDataObserver;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView} which displays an empty view (for example
 * "There are no files" or "Folder is empty")
 * if an empty {@link RecyclerView.Adapter} is set to the view.
 */
public class EmptyRecyclerView extends RecyclerView {

  public static final int DEFAULT_FLAGS = 0;

  public final EmptyRecyclerViewDataObserver adapterDataObserver =
      new EmptyRecyclerViewDataObserver(this, 1);

  public View emptyView;

  public EmptyRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  /**
   * Moves the data observer from the old adapter to the new one. This way the empty view follows
   * only the adapter now shown, and a replaced adapter stops triggering updates.
   */
  @Override
  public void setAdapter(Adapter adapter) {
    Adapter oldAdapter = getAdapter();
    if (oldAdapter != null) {
      oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
    }
    super.setAdapter(adapter);
    if (adapter != null) {
      adapter.registerAdapterDataObserver(adapterDataObserver);
    }
  }

  /**
   * Sets up empty view for showing it when there are no files to display.
   *
   * @param emptyView placeholder view to show.
   */
  public void setEmptyView(View emptyView) {
    this.emptyView = emptyView;
    updateEmptyViewVisibility();
  }

  /**
   * Updates empty view visibility depending on file list state.
   */
  public final void updateEmptyViewVisibility() {
    // With no empty view or no adapter, the list itself stays hidden. Otherwise exactly one of the
    // two is visible: the list when it has at least one item, the empty view at zero.
    if (emptyView != null && getAdapter() != null) {
      final int itemCount = getAdapter().getItemCount();
      emptyView.setVisibility(itemCount > 0 ? View.GONE : View.VISIBLE);
      this.setVisibility(itemCount > 0 ? View.VISIBLE : View.GONE);
    } else {
      this.setVisibility(View.GONE);
    }
  }
}
