/*
 * Forwards global layout callbacks to a listener held only through a WeakReference, so this
 * wrapper does not keep it reachable. Once that listener has been collected, the next callback
 * unregisters the wrapper from the view's observer instead.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakGlobalLayoutListener extends ViewObserverBase implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference listenerRef;

    public WeakGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super(view);
        listenerRef = new WeakReference(listener);
    }

    public final void register(ViewTreeObserver vto) {
        vto.addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener) listenerRef.get();
        if (listener != null) {
            listener.onGlobalLayout();
        } else {
            // viewReference comes from ViewObserverBase; if the view is gone or its observer is no
            // longer alive, removal is skipped.
            View view = (View) ((WeakReference) viewReference).get();
            ViewTreeObserver vto = view == null ? null : view.getViewTreeObserver();
            boolean isAlive = vto != null && vto.isAlive();
            if (!isAlive) {
                vto = null;
            }

            if (vto != null) {
                vto.removeOnGlobalLayoutListener(this);
            }

        }
    }
}
