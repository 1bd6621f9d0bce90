/*
 * Stores each new animator duration scale from the platform in field g of the g5 held in the
 * adapter's b field.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorScaleListener implements ValueAnimator.DurationScaleChangeListener {

    public final e5 adapter;

    public AnimatorScaleListener(e5 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(float durationScale) {
        ((g5) this.adapter.b).g = durationScale;
    }
}
