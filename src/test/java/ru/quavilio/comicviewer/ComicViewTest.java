/*
 * Loads a three-page CBZ into a ComicView hosted by a plain Activity, then follows it through its
 * load and page listeners, a second layout pass, a jump to the last page, an unload and reload as
 * the activity's stop and start would do, and destruction. Rendering runs on the view's
 * renderWorker thread, so every check first drains both that thread's looper and the main looper.
 */
package ru.quavilio.comicviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import ru.quavilio.comic.ComicDocumentTest;
import unnamed.ComicLoadRequest;
import unnamed.DocState;
import unnamed.FileSource;
import unnamed.PageSize;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComicViewTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static void idle(ComicView view) {
        // Worker first, then main: results the worker posts back to the main thread are handled by
        // the second idle.
        shadowOf(view.renderWorker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void draw(ComicView view) {
        // A 320x300 canvas matches the view's size, so drawing requests the visible pages, which
        // idle then renders.
        view.draw(new Canvas(Bitmap.createBitmap(320, 300, Bitmap.Config.ARGB_8888)));
        idle(view);
    }

    @Test
    public void loadsACbzAndFollowsItsPages() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        ComicView view = new ComicView(activity, null);
        // Vertical swiping stacks the pages top to bottom, which the offsets below rely on.
        view.setSwipeVertical(true);
        activity.setContentView(view, new ViewGroup.LayoutParams(320, 300));
        shadowOf(Looper.getMainLooper()).idle();

        ComicLoadRequest request = new ComicLoadRequest(view, new FileSource(ComicDocumentTest.cbz(tmp.newFile("a.cbz"), ComicDocumentTest.entries())));
        List<Integer> counts = new ArrayList<>(), pages = new ArrayList<>();
        request.loadListener = counts::add;
        request.pageListener = (page, count) -> pages.add(page);
        // Page 1 is asked for at load time, so the page listener's first report is 1.
        request.initialPage = 1;
        request.enabled = true;
        request.context = activity;
        request.spacing = 8;
        request.load();
        idle(view);

        // pages are 240, 160 and 240 high with 8 between them; the document is 656 high
        assertEquals(Arrays.asList(3), counts);
        assertEquals(Arrays.asList(1), pages);
        // laid out again, each page keeps one offset
        view.layout.layoutPages(new PageSize(320, 300));
        assertEquals(3, view.layout.positionsReversed.size());
        // Page 1 starts after page 0 and one gap, 240 + 8 = 248, so the document is shifted up by
        // 248.
        assertEquals(-248f, view.getSavedDocState().offsetY, 0f);
        draw(view);
        // The viewport covers 248 to 548, and page 2 starts at 248 + 160 + 8 = 416, so both pages
        // are rendered.
        assertNotNull(view.pageCache.get(1));
        assertNotNull(view.pageCache.get(2));

        // the last page can't scroll past the end: 300 - 656
        view.showPage(2, false);
        assertEquals(Arrays.asList(1, 2), pages);
        DocState saved = view.getSavedDocState();
        // Page 2's top at 416 would leave blank space below, so the offset is clamped to 300 - 656
        // = -356.
        assertEquals(-356f, saved.offsetY, 0f);

        // onStop, then onStart, as MainActivity does them
        view.handler.removeMessages(1);
        view.pageCache.recycle();
        // The session is recycled while holding its own lock, so this does not interleave with
        // code that locks the same object.
        synchronized (view.renderWorker.session) {
            view.renderWorker.session.recycle();
        }
        view.releaseViews();
        view.reload();
        idle(view);
        draw(view);
        assertNotNull(view.pageCache.get(2));
        assertEquals(saved.zoom, view.getSavedDocState().zoom, 0f);
        assertEquals(saved.offsetY, view.getSavedDocState().offsetY, 0f);
        // Still one entry: reloading restores the saved zoom and offset without firing the load
        // listener again.
        assertEquals(Arrays.asList(3), counts);

        // closing the screen ends the render thread
        Thread worker = view.renderWorker;
        controller.destroy();
        // The timeout makes a thread that never ends fail the assertion instead of hanging the
        // test.
        worker.join(1000);
        assertFalse(worker.isAlive());
    }
}
