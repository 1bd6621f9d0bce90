/*
 * One gesture listener class serves two kinds of target, chosen by mode. Mode 0 drives a
 * ComicViewer, where single taps toggle controls or turn pages by screen third. Mode 1 drives a
 * PageImageView: touch-down stops a fling, a double tap toggles zoom, a fling scrolls within
 * bounds, and a drag translates the display matrix. Any other mode falls back to the
 * SimpleOnGestureListener defaults, which return false. The target is cast inside each case, so
 * pairing a mode with the wrong view type throws ClassCastException.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.PageImageView;

public final class ViewerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final byte mode;
    public final View target;

    public ViewerGestureListener(View target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        switch (this.mode) {
            case 1: {
                // getClass() here only serves to throw NullPointerException on a null event.
                e.getClass();
                PageImageView imageView = (PageImageView) this.target;
                // Force-finishing the scroller halts any running fling, so the image stops as soon
                // as the finger touches down.
                imageView.scroller.forceFinished(true);
                return true;
            }
            default: {
                return super.onDown(e);
            }
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.mode) {
            case 0: {
                float x = e.getX();
                ComicViewer v = (ComicViewer) this.target;
                int width = ((ViewPager) v.binding.pager).getWidth();
                // With a pager 900 pixels wide, the third is 300: a tap at x 300 to 600 toggles
                // the controls, below 300 goes back a page, and above 600 goes forward.
                float third = width / 3f;

                // Zone centrale (menus)
                if (x >= third && x <= third * 2) {
                    // Whether the controls show or hide depends on the current visibility of
                    // controlsRoot.
                    if (((LinearLayout) ((NavigationBinding) v.binding.navigation).controlsRoot).getVisibility() == View.VISIBLE) {
                        v.hideControls();
                    } else {
                        v.showControls();
                    }
                }
                // Zone gauche
                else if (x < third) {
                    int prev = v.pageIndex - 1;
                    // On the first page (index 0) a left tap does nothing.
                    if (prev >= 0) v.goToPage(prev, true);
                }
                // Zone droite
                else if (x > third * 2) {
                    int next = v.pageIndex + 1;
                    // On the last page a right tap does nothing, because next must stay below
                    // pageCount.
                    if (next >= 0 && next < v.pageCount) v.goToPage(next, true);
                }
                return true;
            }
            default: {
                return super.onSingleTapConfirmed(e);
            }
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        switch (this.mode) {
            case 1: {
                PageImageView imageView = (PageImageView) this.target;
                // Only the ACTION_UP of the second tap triggers the zoom, though every double-tap
                // event is consumed by returning true.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    float initialScale = PageImageView.getMinScale(imageView);
                    // At exactly the minimum scale the view zooms to zoomScale, and at any other
                    // scale it returns to the minimum. The equality is exact float comparison, so
                    // a scale only slightly off the minimum counts as zoomed.
                    float newScale = imageView.currentScale == initialScale ? imageView.zoomScale : initialScale;
                    // The zoom runs later on the view's message queue, centred on the tap point.
                    imageView.post(new ZoomRunnable(imageView, e.getX(), e.getY(), newScale));
                }
                return true;
            }
            default: {
                return super.onDoubleTapEvent(e);
            }
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.mode) {
            case 1: {
                e2.getClass();
                PageImageView imageView = (PageImageView) this.target;
                Point left = imageView.getContentSize();
                Point right = imageView.getTranslation();
                // minX is the view width minus the content width, the smallest translation that
                // keeps the content's right edge at the view's right edge. Content 2000 wide in a
                // 1000-wide view gives minX -1000 and maxX 0.
                int minX = -left.x + imageView.getWidth();
                int minY = -left.y + imageView.getHeight();
                int startX = right.x;
                int maxX;
                // When the content is already shifted right (startX > 0), both bounds are pinned
                // to startX, so the fling has no horizontal range.
                if (startX > 0) {
                    minX = startX;
                    maxX = minX;
                } else {
                    maxX = 0;
                }
                int startY = right.y;
                int maxY;
                // The vertical bounds follow the same rule as the horizontal ones, using the
                // content height and the view height.
                if (startY > 0) {
                    minY = startY;
                    maxY = minY;
                } else {
                    maxY = 0;
                }
                // Velocities are truncated to int. Invalidating on the next animation frame asks
                // the view to redraw while the scroller runs.
                imageView.scroller.fling(startX, startY, (int) velocityX, (int) velocityY, minX, maxX, minY, maxY);
                imageView.postInvalidateOnAnimation();
                return true;
            }
            default: {
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (this.mode) {
            case 1: {
                e2.getClass();
                PageImageView imageView = (PageImageView) this.target;
                Matrix matrix = imageView.displayMatrix;
                // Scroll distances are the old position minus the new one, so they are negated to
                // move the content with the finger. Post-translation applies after the matrix's
                // existing scale, and no bounds are enforced here.
                matrix.postTranslate(-distanceX, -distanceY);
                imageView.setImageMatrix(matrix);
                return true;
            }
            default: {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        }
    }
}
