/*
 * Drives this object's animationFraction from 0 to 1 with a looping, linear ObjectAnimator, its
 * duration scaled from 333 ms by the settings. ensureAnimator creates the animator only once.
 * startAnimation and refreshAnimation both call it first and then reset every item to the first
 * anchor and half the settings height. Only startAnimation actually starts the animator, and
 * cancelAnimation does nothing before one exists.
 */
package unnamed;

import android.animation.ObjectAnimator;

import java.util.ArrayList;

public final class FadeScaleAnimation extends BaseAnimation {
  /**
   * Shared property through which the animator writes this object's animation fraction.
   */
  public static final FloatProperty FRACTION_PROPERTY = new FloatProperty(Float.class, "animationFraction", (byte)10);
  public final FadeScaleSettings settings;
  public final EasingInterpolator easing;
  public ObjectAnimator animator;
  public boolean started;
  public float progress;
  public int state = 1;

  public FadeScaleAnimation(FadeScaleSettings settings) {
    super(3);
    this.settings = settings;
    this.easing = new EasingInterpolator((byte)1);
  }

  public final void ensureAnimator() {
    ObjectAnimator current = this.animator;
    if (current == null) {
      current = ObjectAnimator.ofFloat(this, FRACTION_PROPERTY, new float[] {0.0F, 1.0F});
      this.animator = current;
      // The duration is 333 ms times durationScale, truncated to a long: a scale of 1.5 gives 499
      // ms.
      current.setDuration((long)(333.0F * this.settings.durationScale));
      // A null interpolator makes the animator interpolate linearly.
      this.animator.setInterpolator(null);
      ObjectAnimator created = this.animator;
      // A repeat count of -1 (ValueAnimator.INFINITE) loops until the animator is cancelled.
      created.setRepeatCount(-1);
      created.addListener(new AnimationListener(this, (byte)3));
    }
  }

  public final void prepareItems() {
    this.started = true;
    this.state = 1;
    ArrayList items = (ArrayList)this.items;
    int size = items.size();
    for (int index = 0; index < size; index++) {
      ItemState item = (ItemState)items.get(index);
      FadeScaleSettings settings = this.settings;
      item.anchor = settings.anchors[0];
      // Integer division, so a height of 9 gives an offset of 4.
      item.offset = settings.height / 2;
    }
  }

  @Override
  public final void cancelAnimation() {
    ObjectAnimator current = this.animator;
    if (current != null) {
      current.cancel();
    }
  }

  @Override
  public final void refreshAnimation() {
    ensureAnimator();
    // Re-reading durationScale lets a changed setting apply to the existing animator, but the
    // animator is not restarted here.
    this.animator.setDuration((long)(333.0F * this.settings.durationScale));
    prepareItems();
  }

  @Override
  public final void startAnimation() {
    ensureAnimator();
    prepareItems();
    // Items are reset before start, so the first frame sees the reset positions.
    this.animator.start();
  }
}
