package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;

/**
 * Hands touches to the reader's tap-zone detector and lets the view handle them as well. Kind 0:
 * a page of the pager (target is the detector), kind 1: the pager (target is the ComicViewer).
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    public final byte kind;

    public TouchListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                ((GestureDetector) target).onTouchEvent(event);
                return false;
            default:
                ((ComicViewer) target).gestureDetector.onTouchEvent(event);
                return false;
        }
    }
}
