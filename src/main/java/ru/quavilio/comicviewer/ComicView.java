/*
 * A custom view that shows a ComicDocument's pages end to end along one axis and handles drag,
 * fling and pinch zoom. load and reload post document creation to a RenderWorker thread, and show
 * takes the result back on the UI thread. onDraw asks that thread for missing pages with message
 * 1, and onPageRendered stores the decoded bitmaps in the document, where pageCache reads them.
 * Position is zoom plus offsetX/offsetY, the content's top-left in view coordinates. The request
 * field marks the current load, and results for any other request are thrown away.
 */
package ru.quavilio.comicviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import java.util.HashSet;

import ru.quavilio.comic.ComicDocument;
import unnamed.ComicLoadRequest;
import unnamed.ComicPageLayout;
import unnamed.DocState;
import unnamed.IssueReporter;
import unnamed.LayoutSettings;
import unnamed.OpenErrorCallback;
import unnamed.PageExtent;
import unnamed.PageSize;
import unnamed.RenderSession;
import unnamed.RenderWorker;

/**
 * Continuous reader: shows the pages of a ComicDocument one after another as ComicPageLayout
 * places them, with scroll, fling and pinch zoom. Pages are decoded on renderWorker's thread.
 */
public class ComicView extends View {
    /**
     * Pinch zoom stays between 1 and this.
     */
    private static final float MAX_ZOOM = 3f;

    /** True while no document is shown: before a load and after recycle(). */
    public boolean running = true;
    /**
     * Bound to the render thread's looper; made in open, cleared on detach.
     */
    public Handler handler;
    public RenderWorker renderWorker;
    public final PageCache pageCache = new PageCache();
    public IssueReporter issueListener;
    public OpenErrorCallback openErrorListener;
    public ComicLoadRequest request;
    public ComicPageLayout layout;
    public boolean swipeVertical;
    public float zoom = 1f;
    public float offsetX;
    public float offsetY;
    /**
     * -1 means nothing reported yet, so the first setPage always notifies.
     */
    public int currentPage = -1;

    /** Pages sent to the render thread and not yet back. */
    private final HashSet<Integer> pending = new HashSet<>();
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();

    public ComicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling; returning true lets the detector deliver the
                // scroll and fling that follow.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy run opposite to the finger, so subtracting moves the content with it.
                moveTo(offsetX - dx, offsetY - dy);
                updatePage();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // X stays between getWidth() - contentWidth() and 0: with view 1080 and content
                // 3000 that is -1920 to 0; smaller content collapses the range to 0.
                scroller.fling((int) offsetX, (int) offsetY, (int) vx, (int) vy,
                        (int) Math.min(0, getWidth() - contentWidth()), 0, (int) Math.min(0, getHeight() - contentHeight()), 0);
                // Each animation frame then runs computeScroll, which follows the scroller.
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return request != null && request.tapListener != null && request.tapListener.onTap(e);
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: zoom 2.5 and scale factor 1.5 is clamped to 3, so the applied factor is
                // 1.2.
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                float factor = newZoom / zoom;
                zoom = newZoom;
                float x = detector.getFocusX(), y = detector.getFocusY();
                // Keeps the content point under the focus still: x 500, offsetX -100 and factor 2
                // give 500 - 600 * 2 = -700.
                moveTo(x - (x - offsetX) * factor, y - (y - offsetY) * factor);
                updatePage();
                return true;
            }
        });
    }

    public void setOpenErrorListener(OpenErrorCallback listener) {
        openErrorListener = listener;
    }

    public void setOnViewControllerListener(IssueReporter listener) {
        issueListener = listener;
    }

    public void setSwipeVertical(boolean vertical) {
        swipeVertical = vertical;
    }

    public DocState getSavedDocState() {
        return new DocState(zoom, offsetX, offsetY);
    }

    /** Drops the shown document (if any) and opens the request's on the render thread. */
    public void load(ComicLoadRequest request) {
        // The old session is closed and state reset before the new request becomes current, so
        // late results for the old one fail the request check.
        recycle();
        this.request = request;
        open(request, null);
    }

    /** Opens the document again after onStop recycled it, keeping layout, page and offsets. */
    public void reload() {
        // Reuses the session's layout, so pages keep their placement; with no session, or one not
        // recycled, nothing happens.
        RenderSession session = renderWorker == null ? null : renderWorker.session;
        if (session != null && session.recycled) {
            open(request, session.layout);
        }
    }

    private void open(ComicLoadRequest request, ComicPageLayout layout) {
        // One worker thread serves every load until the view is detached.
        if (renderWorker == null) {
            renderWorker = new RenderWorker(this);
            renderWorker.start();
            handler = new Handler(renderWorker.getLooper(), renderWorker);
        }
        // Read on the UI thread before posting; a view not yet laid out gives 0 by 0.
        PageSize viewport = new PageSize(getWidth(), getHeight());
        // Spacing is in dp: 4 dp at density 2.75 gives 11 px after truncation.
        int spacing = (int) (request.spacing * request.context.getResources().getDisplayMetrics().density);
        handler.post(() -> {
            try {
                ComicDocument document = request.source.createDocument();
                ComicPageLayout pages;
                try {
                    pages = layout != null ? layout
                            : new ComicPageLayout(this, document, LayoutSettings.WIDTH, viewport, swipeVertical, spacing, false, false);
                } catch (Exception e) {
                    // A failed layout must not leave the document open; the outer catch reports
                    // the error.
                    document.close();
                    throw e;
                }
                post(() -> show(request, document, pages));
            } catch (Exception e) {
                post(() -> {
                    // Only the current request reports; a newer load or recycle silences it.
                    if (this.request == request && openErrorListener != null) {
                        openErrorListener.onOpenError(e);
                    }
                });
            }
        });
    }

    private void show(ComicLoadRequest request, ComicDocument document, ComicPageLayout layout) {
        // A load replaced meanwhile: its document is closed and never shown.
        if (this.request != request) {
            document.close();
            return;
        }
        // When reload passes back the layout already shown, loaded is false: no load callback, and
        // the position stays.
        boolean loaded = this.layout != layout;
        layout.pageSource = document;
        // onPageRendered compares bitmaps' sessions against this one.
        renderWorker.session = new RenderSession(document, layout);
        pageCache.document = document;
        this.layout = layout;
        // From here on touch, drawing and computeScroll act.
        running = false;
        if (loaded) {
            if (request.loadListener != null) {
                request.loadListener.onLoadComplete(layout.pageCount);
            }
            showPage(request.initialPage, false);
        }
        invalidate();
    }

    /** Stops rendering, closes the document and forgets it. */
    public void recycle() {
        running = true;
        scroller.forceFinished(true);
        if (handler != null) {
            // Drops page requests still queued for the render thread.
            handler.removeMessages(1);
        }
        RenderSession session = renderWorker == null ? null : renderWorker.session;
        if (session != null) {
            // Recycled while holding the session's lock.
            synchronized (session) {
                session.recycle();
            }
            // With no session, any bitmap still in flight is recycled in onPageRendered.
            renderWorker.session = null;
        }
        pageCache.document = null;
        // Cleared so pages are requested again for the next document.
        pending.clear();
        request = null;
        layout = null;
        zoom = 1f;
        offsetX = offsetY = 0f;
        currentPage = -1;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The document goes first, then the thread; handler is cleared so the next open builds a
        // new worker.
        recycle();
        if (renderWorker != null) {
            renderWorker.quit();
            renderWorker = null;
            handler = null;
        }
        super.onDetachedFromWindow();
    }

    /** Forgets the pages waiting for the render thread, so they are asked for again when drawn. */
    public void releaseViews() {
        scroller.forceFinished(true);
        pending.clear();
    }

    public void showPage(int index, boolean smooth) {
        // Only the coordinate along the page axis changes.
        float target = -layout.getPageOffset(index, zoom);
        float x = swipeVertical ? offsetX : target, y = swipeVertical ? target : offsetY;
        if (smooth) {
            scroller.forceFinished(true);
            scroller.startScroll((int) offsetX, (int) offsetY, (int) (x - offsetX), (int) (y - offsetY));
            postInvalidateOnAnimation();
        } else {
            // moveTo clamps, so pages near the end may stop short of the top.
            moveTo(x, y);
        }
        // The page is reported at once, even before a smooth scroll ends.
        setPage(index);
    }

    /** Called on the UI thread with a page the render thread decoded (null if it couldn't). */
    public void onPageRendered(RenderSession session, int page, Bitmap bitmap) {
        // A bitmap from an old session is freed. A null bitmap leaves its page in pending, so it
        // isn't asked for again until pending is cleared.
        if (renderWorker == null || renderWorker.session != session) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        } else if (bitmap != null) {
            pending.remove(page);
            session.document.addBitmap(bitmap, page);
            invalidate();
        }
    }

    private float contentWidth() {
        // Along the page axis the length is layout.scale(zoom); across it, the current offset's
        // size times zoom.
        return swipeVertical ? layout.currentOffset().width * zoom : layout.scale(zoom);
    }

    private float contentHeight() {
        return swipeVertical ? layout.scale(zoom) : layout.currentOffset().height * zoom;
    }

    /** Content smaller than the view is centred, larger content can't leave a gap at an edge. */
    private void moveTo(float x, float y) {
        float width = contentWidth(), height = contentHeight();
        // View 1080 and content 800 give 140; content 3000 clamps x to between -1920 and 0.
        offsetX = width < getWidth() ? (getWidth() - width) / 2 : Math.max(getWidth() - width, Math.min(0, x));
        offsetY = height < getHeight() ? (getHeight() - height) / 2 : Math.max(getHeight() - height, Math.min(0, y));
        invalidate();
    }

    /** The first and last page count at the ends, else the page at the top, where showPage puts it. */
    private void updatePage() {
        float offset = swipeVertical ? offsetY : offsetX, length = swipeVertical ? getHeight() : getWidth();
        // Within 1 px of either end counts as the end: offset -0.5 gives page 0.
        setPage(offset > -1 ? 0 : offset < length - layout.scale(zoom) + 1 ? layout.pageCount - 1
                : layout.findPageAt(-offset, zoom));
    }

    private void setPage(int page) {
        if (page != currentPage) {
            currentPage = page;
            // Reached only while a document is shown, so request is set.
            if (request.pageListener != null) {
                request.pageListener.onPageChanged(page, layout.pageCount);
            }
        }
    }

    @Override
    public void computeScroll() {
        // While animating, moveTo invalidates, which brings this call back next frame; nothing
        // moves before a document is shown.
        if (!running && scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX(), scroller.getCurrY());
            updatePage();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No touches are taken before a document is shown or while the request has input turned
        // off.
        if (running || !request.enabled) {
            return false;
        }
        // The scale detector sees each event first, so a pinch updates zoom before any scroll from
        // the same event.
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (running) {
            return;
        }
        float offset = swipeVertical ? offsetY : offsetX, length = swipeVertical ? getHeight() : getWidth();
        // Starts at the first visible page and stops at the first that begins past the view's end.
        for (int i = layout.findPageAt(-offset, zoom); i < layout.pageCount; i++) {
            float start = offset + layout.getPageOffset(i, zoom);
            if (start > length) {
                break;
            }
            PageExtent size = layout.getScaledDimensions(i, zoom);
            if (swipeVertical) {
                // Narrower pages are centred across the content.
                float left = offsetX + (contentWidth() - size.width) / 2;
                rect.set(left, start, left + size.width, start + size.height);
            } else {
                float top = offsetY + (contentHeight() - size.height) / 2;
                rect.set(start, top, start + size.width, top + size.height);
            }
            Bitmap bitmap = pageCache.get(i);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, rect, paint);
            } else if (pending.add(i)) {
                handler.obtainMessage(1, i, 0).sendToTarget();
            }
        }
    }

    /** The bitmaps drawn: the open document keeps the last four rendered pages. */
    public static final class PageCache {
        /**
         * Set by show and cleared by recycle; while null, get returns null.
         */
        ComicDocument document;

        Bitmap get(int page) {
            Bitmap bitmap = document == null ? null : document.bitmap(page);
            // Recycled bitmaps count as missing, so onDraw never draws one.
            return bitmap == null || bitmap.isRecycled() ? null : bitmap;
        }

        /** Frees the bitmaps; the pages are rendered again when next drawn. */
        public void recycle() {
            if (document != null) {
                // Walks every page of the archive, whichever was rendered.
                for (int i = 0; i < document.archive().pages.size(); i++) {
                    Bitmap bitmap = document.bitmap(i);
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }
        }
    }
}
