/*
 * Applies each animation frame's value to the holder's view, and the byte kind fixed at
 * construction picks which view property is set.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorValueUpdater implements ValueAnimator.AnimatorUpdateListener {
  public final byte kind;
  public final ItemHolder target;

  public AnimatorValueUpdater(ItemHolder holder, byte kind) {
    this.kind = kind;
    this.target = holder;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    byte kind = this.kind;
    ItemHolder target = this.target;
    // Kinds 0 and 1 expect Float values from the animator, while kind 2 and any other kind expect
    // Integer values. A mismatch throws ClassCastException on the first frame.
    switch (kind) {
      case 0:
        float alpha = (Float) animator.getAnimatedValue();
        target.view.setAlpha(alpha);
        break;
      case 1:
        float scale = (Float) animator.getAnimatedValue();
        View view = target.view;
        // Setting both axes to the same value keeps the scale uniform.
        view.setScaleX(scale);
        view.setScaleY(scale);
        break;
      case 2:
        int translation = (Integer) animator.getAnimatedValue();
        target.view.setTranslationY((float) translation);
        break;
      default:
        // Any kind other than 0, 1 or 2 behaves exactly like kind 2.
        int defaultTranslation = (Integer) animator.getAnimatedValue();
        target.view.setTranslationY((float) defaultTranslation);
    }
  }
}
