/*
 * Forwards ValueAnimator updates to one of two targets, chosen by the kind byte given at
 * construction. Kind 0 treats the target as a BottomSheetBehavior and feeds the animated float
 * into its shape drawable's interpolation. Every other kind treats the target as a LayerFader and
 * turns the float into an alpha for both of its layers.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;

    public BottomSheetAnimListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0:
                float value = (Float) animator.getAnimatedValue();
                // The behavior may have no shape drawable yet; the update is then dropped rather
                // than failing.
                ShapedDrawable materialShapeDrawable = ((BottomSheetBehavior) target).materialShapeDrawable;
                if (materialShapeDrawable == null) {
                    return;
                }
                ShapedDrawableState drawableState = materialShapeDrawable.drawableState;
                // Only a changed interpolation marks the fill and stroke paths dirty and redraws,
                // which avoids rebuilding paths on repeated equal frames.
                if (drawableState.interpolation != value) {
                    drawableState.interpolation = value;
                    materialShapeDrawable.pathDirty = true;
                    materialShapeDrawable.strokePathDirty = true;
                    materialShapeDrawable.invalidateSelf();
                    return;
                }
                return;
            default:
                LayerFader layerFader = ((LayerFader) target);
                // Scales a 0..1 fraction to 0..255 and truncates, so 0.5 gives 127 from 127.5;
                // both layers always get the same alpha.
                int intValue = (int) (255.0f * ((Float) animator.getAnimatedValue()));
                layerFader.firstLayer.setAlpha(intValue);
                layerFader.secondLayer.setAlpha(intValue);
                layerFader.hostView.invalidate();
                return;
        }
    }
}
