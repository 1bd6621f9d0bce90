package unnamed;

import android.os.SystemClock;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.PageImageView;

/** Animates a page's zoom to scale around the point (x, y), one step per frame for 200 ms. */
public final class ZoomRunnable implements Runnable {
    public final PageImageView view;
    public final float x;
    public final float y;
    public final float startScale;
    public final float targetScale;
    public final long startTime = SystemClock.uptimeMillis();

    public ZoomRunnable(PageImageView view, float x, float y, float scale) {
        this.view = view;
        this.x = x;
        this.y = y;
        this.startScale = view.currentScale;
        this.targetScale = scale;
    }

    @Override
    public void run() {
        float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / 200f);
        // The last step lands on the target exactly, so a zoom back out compares equal to the fit scale.
        float scale = t < 1f ? startScale + (targetScale - startScale) * t : targetScale;
        float factor = scale / view.currentScale;
        view.displayMatrix.postScale(factor, factor, x, y);
        view.currentScale = scale;
        view.setImageMatrix(view.displayMatrix);
        if (t < 1f) {
            view.postOnAnimation(this);
        }
    }
}
