/*
 * Adapts a NestedScrollView to ScrollFeedbackListener by forwarding scroll-limit and
 * scroll-progress events, unchanged, to a platform ScrollFeedbackProvider created for that view.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackWrapper implements ScrollFeedbackListener {

    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackWrapper(NestedScrollView scrollView) {
        // One provider is created per wrapper and tied to the given scroll view.
        this.provider = ScrollFeedbackProvider.createProvider(scrollView);
    }

    @Override
    public final void onScrollLimit(int direction, int axes, int pointerType, boolean isStart) {
        this.provider.onScrollLimit(direction, axes, pointerType, isStart);
    }

    @Override
    public final void onScrollProgress(int direction, int axes, int pointerType, int deltaPixels) {
        this.provider.onScrollProgress(direction, axes, pointerType, deltaPixels);
    }
}
