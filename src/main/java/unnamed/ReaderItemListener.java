/*
 * Receives item results and passes each non-null value to the owning ItemOpener, opening it in the
 * stored context with both flags true.
 */
package unnamed;

import android.content.Context;

public final class ReaderItemListener extends ItemCallback {
    public final Context context;
    public final ItemOpener owner;

    public ReaderItemListener(ItemOpener owner, Context context) {
        this.context = context;
        this.owner = owner;
    }

    @Override // unnamed.ItemCallback
    public final void onItem(ItemResult itemResult) {
        // Null results are ignored, so open is never called without a value.
        if (itemResult == null) {
            return;
        }
        this.owner.open(this.context, itemResult.value, true, true);
    }
}
