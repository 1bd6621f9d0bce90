/*
 * Sets a view to a target visibility when a transition animation finishes, and keeps layout of its
 * parent suppressed while the animation runs. It takes events both from the animator and from the
 * transition: a pause applies the target visibility and lifts suppression, and a resume shows the
 * view again and restores suppression. A cancel sets a flag that stops every later event from
 * changing visibility. setSuppressLayout calls the utility only when the suppression state
 * actually changes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionVisibilityListener extends AnimatorListenerAdapter implements TransitionCallbacks {

    public final View view;
    public final ViewGroup parent;
    public final boolean layoutSuppressionAllowed;
    public final int visibility;
    /**
     * Set only by onAnimationCancel and never cleared, so after a cancel no end, pause or resume
     * changes visibility.
     */
    public boolean canceled = false;
    public boolean layoutSuppressed;

    public TransitionVisibilityListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
        // The parent is read once here; if the view is moved later, this listener still uses the
        // old parent, and a null parent disables suppression and invalidation.
        this.parent = (ViewGroup) view.getParent();

        this.layoutSuppressionAllowed = true;
        // Suppression begins as soon as the listener is created, before any animation event
        // arrives.
        this.setSuppressLayout(true);
    }

    @Override
    public final void onTransitionStart(ViewTransition transition) {
    }

    @Override
    public final void onTransitionPause() {
        // A pause lifts suppression and shows the target visibility unless the animation was
        // canceled.
        this.setSuppressLayout(false);
        if (!this.canceled) {
            TransitionViewUtils.applyVisibility(this.view, this.visibility);
        }
    }

    @Override
    public final void onTransitionResume() {
        this.setSuppressLayout(true);
        if (!this.canceled) {
            // A resume makes the view visible again (visibility 0), since the transition is still
            // in progress.
            TransitionViewUtils.applyVisibility(this.view, 0);
        }
    }

    @Override
    public final void onTransitionEnd(ViewTransition transition) {
        // Removing itself stops further callbacks from this transition.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionCancel(ViewTransition transition) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // A reverse end does nothing; a forward end applies the target visibility unless canceled,
        // then lifts suppression even after a cancel.
        if (!isReverse) {
            if (!this.canceled) {
                TransitionViewUtils.applyVisibility(this.view, this.visibility);
                ViewGroup parentView = this.parent;
                if (parentView != null) {
                    parentView.invalidate();
                }
            }

            this.setSuppressLayout(false);
        }

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        // A reverse start shows the view with visibility 0 and redraws the parent; a forward start
        // does nothing.
        if (isReverse) {
            TransitionViewUtils.applyVisibility(this.view, 0);
            ViewGroup parentView = this.parent;
            if (parentView != null) {
                parentView.invalidate();
            }
        }

    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Invalidating the parent makes it redraw with the new visibility.
        if (!this.canceled) {
            TransitionViewUtils.applyVisibility(this.view, this.visibility);
            ViewGroup parentView = this.parent;
            if (parentView != null) {
                parentView.invalidate();
            }
        }

        // Suppression is lifted whether or not the animation was canceled.
        this.setSuppressLayout(false);
    }

    public final void setSuppressLayout(boolean suppress) {
        // layoutSuppressed changes only when a parent exists, so without a parent every call does
        // nothing; e.g. calling with true twice reaches the utility once.
        if (this.layoutSuppressionAllowed) {
            if (this.layoutSuppressed != suppress) {
                ViewGroup viewGroup = this.parent;
                if (viewGroup != null) {
                    this.layoutSuppressed = suppress;
                    Utils.suppressLayout(viewGroup, suppress);
                }
            }
        }
    }
}
