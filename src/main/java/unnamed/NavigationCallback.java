package unnamed;

import android.view.MotionEvent;

/** Told of a single tap on ComicView. */
public interface NavigationCallback {
    boolean onTap(MotionEvent event);
}
