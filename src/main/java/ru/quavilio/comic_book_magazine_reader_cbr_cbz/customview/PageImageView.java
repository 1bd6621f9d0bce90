package ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.AppSettings;
import unnamed.ViewerGestureListener;

/**
 * One page of the horizontal reader: fitted to its width or height (the reader setting), zoomed
 * by double tap, panned by drag and fling. A zoomed page pans inside the pager until its edge.
 */
public class PageImageView extends AppCompatImageView {
    public final Matrix displayMatrix = new Matrix();
    public final OverScroller scroller;
    public float currentScale = 1f;
    /** The double-tap zoom: twice the fit scale. */
    public float zoomScale = 1f;
    private final GestureDetector gestures;
    private final float[] values = new float[9];

    public PageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new ViewerGestureListener(this, (byte) 1));
        setScaleType(ScaleType.MATRIX);
    }

    /** The fit scale: the page's width or height fills the view inside its padding. */
    public static float getMinScale(PageImageView view) {
        Drawable drawable = view.getDrawable();
        if (AppSettings.getInstance().horizontalScaleType == unnamed.ScaleType.WIDTH) {
            return (float) (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / drawable.getIntrinsicWidth();
        }
        return (float) (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / drawable.getIntrinsicHeight();
    }

    /** Shows the page at the fit scale, from its top left corner (centred where it is smaller than the view). */
    public void fit() {
        if (getDrawable() != null && getWidth() > 0) {
            currentScale = getMinScale(this);
            zoomScale = currentScale * 2;
            displayMatrix.setScale(currentScale, currentScale);
            setImageMatrix(displayMatrix);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** The page's size at the current scale. */
    public Point getContentSize() {
        Drawable drawable = getDrawable();
        return new Point(Math.round(drawable.getIntrinsicWidth() * currentScale), Math.round(drawable.getIntrinsicHeight() * currentScale));
    }

    public Point getTranslation() {
        displayMatrix.getValues(values);
        return new Point(Math.round(values[Matrix.MTRANS_X]), Math.round(values[Matrix.MTRANS_Y]));
    }

    /** Keeps the page on screen: centred on an axis where it is smaller than the view, else edge to edge. */
    @Override
    public void setImageMatrix(Matrix matrix) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            matrix.getValues(values);
            float x = values[Matrix.MTRANS_X], y = values[Matrix.MTRANS_Y];
            matrix.postTranslate(limit(x, getWidth() - getPaddingLeft() - getPaddingRight(), drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X]) - x,
                    limit(y, getHeight() - getPaddingTop() - getPaddingBottom(), drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y]) - y);
        }
        super.setImageMatrix(matrix);
    }

    private static float limit(float offset, float view, float content) {
        return content <= view ? (view - content) / 2 : Math.max(view - content, Math.min(0, offset));
    }

    /** The pager turns the page only when the zoomed page can't pan further that way. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getDrawable() == null) {
            return false;
        }
        int overflow = getContentSize().x - (getWidth() - getPaddingLeft() - getPaddingRight());
        int x = getTranslation().x;
        return overflow > 0 && (direction < 0 ? x < 0 : x > -overflow);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            Point translation = getTranslation();
            displayMatrix.postTranslate(scroller.getCurrX() - translation.x, scroller.getCurrY() - translation.y);
            setImageMatrix(displayMatrix);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() != null) {
            gestures.onTouchEvent(event);
        }
        return true;
    }
}
