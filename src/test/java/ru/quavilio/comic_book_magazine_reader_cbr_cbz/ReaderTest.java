/*
 * Opens a generated CBZ in MainActivity through intents and exercises ComicViewer: both scroll
 * modes, the page label, taps, the seek bar, volume keys, go-to-page, saved positions, bookmarks,
 * book info, fit scaling, zoom, fling and other open intents. restart() writes a fresh three-page
 * book before each test, and start() launches an ACTION_VIEW intent for it; tests that need twelve
 * pages replace the book field before start. Helpers open the options popup, send taps to
 * whichever view is shown, force a draw, and fill in the go-to-page dialog, and most checks read
 * the scroll panel's "n / total" label. Nulling the AppSettings or BookmarkStore singletons
 * simulates a process restart while their stored data stays.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import ru.quavilio.comic.ComicDocumentTest;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.PageImageView;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import unnamed.AppSettings;
import unnamed.BookmarkStore;
import unnamed.ComicPageHolder;
import unnamed.NavigationBinding;
import unnamed.ScaleType;
import unnamed.ScrollPanelBinding;
import unnamed.ViewerGestureListener;

/** The reader, from the app's start with a three-page CBZ opened by a VIEW intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest {
    /**
     * Each test gets its own folder, and the rule deletes it afterwards, so books from one test
     * never reach another.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private File book;

    @Before
    public void restart() throws Exception {
        AppTestSupport.device(true);
        book = ComicDocumentTest.cbz(tmp.newFile("b.cbz"), ComicDocumentTest.entries());
    }

    private ActivityController<MainActivity> start() {
        return AppTestSupport.start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(book)));
    }

    private static ComicViewer viewer(MainActivity a) {
        return a.binding.comicViewer;
    }

    private static String label(MainActivity a) {
        // Reads the scroll panel label, for example "2 / 3" on the second of three pages.
        return ((TextView) ((ScrollPanelBinding) viewer(a).binding.scrollPanel).label).getText().toString();
    }

    /** The options button, then an item of its popup. */
    private static void menu(MainActivity a, int item) {
        ((View) ((NavigationBinding) viewer(a).binding.navigation).optionsButton).performClick();
        // The options button opens a popup, and the newest popup window is the one whose item gets
        // clicked.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        AppTestSupport.idle();
    }

    /** A single tap at x on the shown view (the pager or ComicView). */
    private static void tap(MainActivity a, float x) {
        // scrollType 0 is the vertical mode: the vertical menu item stores 0 and shows comicView,
        // so taps go there; any other value targets the pager.
        View target = viewer(a).scrollType == 0 ? (View) viewer(a).binding.comicView : (View) viewer(a).binding.pager;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a single tap; x decides the
        // direction, with 300 turning forward and 10 turning back in these tests.
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 200, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 200, 0));
        // Moving 500 ms forward passes the double-tap timeout, so the tap is confirmed as a single
        // tap and its page turn runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppTestSupport.idle();
    }

    /** A frame drawn, as the display draws one after a scroll has ended. */
    private static void frame(MainActivity a) {
        View root = a.getWindow().getDecorView();
        // Draws the whole decor view into a bitmap of its own size, so work done during a draw,
        // such as choosing the page at the top, takes place.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        AppTestSupport.idle();
    }

    private static void goTo(MainActivity a, String page) {
        menu(a, R.id.menu_go_to_page);
        // The go-to-page dialog is the newest dialog, and its input accepts any text, so invalid
        // entries can be tested.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.page_number_input)).setText(page);
        dialog.findViewById(R.id.page_ok).performClick();
        AppTestSupport.idle();
    }

    @Test
    public void opensAtPageOneInBothScrollModes() {
        MainActivity a = start().get();
        assertEquals(3, a.currentView);
        assertEquals("1 / 3", label(a));
        assertEquals(View.VISIBLE, ((View) viewer(a).binding.pager).getVisibility());
        menu(a, R.id.menu_scroll_vertical);
        // The setting defaults to 1 when absent; choosing vertical scrolling stores 0.
        assertEquals(0, AppSettings.getInstance().preferences.getInt("PREF_READER_SCROLL_TYPE", 1));
        assertEquals(View.VISIBLE, ((View) viewer(a).binding.comicView).getVisibility());
        assertEquals("1 / 3", label(a));
        tap(a, 300);
        assertEquals("2 / 3", label(a));
    }

    @Test
    public void verticalViewCountsThePageAtTheTop() throws Exception {
        book = ComicDocumentTest.book(tmp.newFile("c.cbz"), 12);
        MainActivity a = start().get();
        menu(a, R.id.menu_scroll_vertical);
        tap(a, 300);
        frame(a);
        assertEquals("2 / 12", label(a));
        tap(a, 300);
        frame(a);
        assertEquals("3 / 12", label(a));
        goTo(a, "2");
        frame(a);
        assertEquals("2 / 12", label(a));
        // pageIndex is zero-based, so page "2" is index 1.
        assertEquals(1, viewer(a).pageIndex);
    }

    @Test
    public void pagesOpenInNumberOrder() throws Exception {
        book = ComicDocumentTest.book(tmp.newFile("c.cbz"), 12);
        MainActivity a = start().get();
        List<String> names = new ArrayList<>();
        // Expects numeric order p1 to p12; plain string order would put p10 and p11 before p2.
        for (int i = 1; i <= 12; i++) names.add("p" + i + ".png");
        assertEquals(names, viewer(a).pageAdapter.archive.pages);
    }

    @Test
    public void tapsSeekBarAndVolumeKeysTurnPages() {
        MainActivity a = start().get();
        tap(a, 300);
        assertEquals("2 / 3", label(a));
        tap(a, 10);
        assertEquals("1 / 3", label(a));
        SeekBar seek = (SeekBar) ((ScrollPanelBinding) viewer(a).binding.scrollPanel).control;
        // Progress is zero-based, so 2 means page 3; the jump happens in onStopTrackingTouch,
        // which is called here the way a released drag would call it.
        seek.setProgress(2);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals("3 / 3", label(a));
        // Volume up turns one page back, from 3 to 2.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        AppTestSupport.idle();
        assertEquals("2 / 3", label(a));
    }

    @Test
    public void goToPageMovesOrSaysWhyNot() {
        MainActivity a = start().get();
        goTo(a, "3");
        assertEquals("3 / 3", label(a));
        goTo(a, "4");
        // A page past the end gives a toast, while non-digit and empty input write their message
        // to the info panel; none of them move off page 3.
        assertEquals("Unknown page", ShadowToast.getTextOfLatestToast());
        goTo(a, "x");
        assertEquals(a.getString(R.string.page_number_not_digits), ((TextView) a.binding.infoPanel.binding.label).getText().toString());
        goTo(a, "");
        assertEquals(a.getString(R.string.page_number_empty), ((TextView) a.binding.infoPanel.binding.label).getText().toString());
        assertEquals("3 / 3", label(a));
    }

    @Test
    public void closingSavesThePageAndTheLastPageStartsOver() {
        MainActivity a = start().get();
        goTo(a, "2");
        // Back from a book opened by a VIEW intent finishes the activity and saves the page;
        // nulling BookmarkStore makes the next launch read the saved value.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        BookmarkStore.instance = null;
        a = start().get();
        assertEquals("2 / 3", label(a));
        goTo(a, "3");
        a.onBackPressed();
        BookmarkStore.instance = null;
        // A book closed on its last page reopens at page 1.
        assertEquals("1 / 3", label(start().get()));
    }

    @Test
    public void lastBookReopensAtStart() {
        // apply updates the in-memory preferences at once, so the launch below already sees both
        // values.
        AppSettings.getInstance().preferences.edit().putBoolean("PREF_SAVE_LAST_OPEN", true)
                .putBoolean("PREF_SHOW_ONBOARDING", false).apply();
        ActivityController<MainActivity> c = start();
        goTo(c.get(), "2");
        // Calling stop without destroy keeps the book open, as a process killed in the background
        // would.
        c.pause().stop(); // the process ends in the background, without onDestroy (it closes the book)
        AppSettings.instance = null;
        BookmarkStore.instance = null;
        // With PREF_SAVE_LAST_OPEN set, a plain MAIN launch reopens the reader, view 3, at the
        // saved page.
        MainActivity a = AppTestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
        assertEquals(3, a.currentView);
        assertEquals("2 / 3", label(a));
    }

    @Test
    public void bookmarkIsListedJumpsBackAndIsRemoved() {
        MainActivity a = start().get();
        goTo(a, "2");
        menu(a, R.id.menu_add_bookmark);
        assertEquals(View.VISIBLE, ((View) viewer(a).binding.bookmarkIcon).getVisibility());
        goTo(a, "1");
        menu(a, R.id.menu_bookmarks);
        // The bookmark list is view 6; 100 ms of looper time lets its rows be laid out.
        assertEquals(6, a.currentView);
        RecyclerView list = (RecyclerView) a.binding.bookmarks.recyclerView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        AppTestSupport.idle();
        assertEquals(3, a.currentView);
        // Tapping the row returns to the reader at page 2, the bookmarked page.
        assertEquals("2 / 3", label(a));
        goTo(a, "3");
        menu(a, R.id.menu_add_bookmark);
        menu(a, R.id.menu_bookmarks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getChildAt(0).findViewById(R.id.bookmark_menu_button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bookmark_menu_second).performClick();
        // The page-2 and page-3 bookmarks are listed, and deleting the first row through its
        // second menu item leaves one, the page-3 bookmark.
        assertEquals(1, BookmarkStore.getInstance().getBookmark(viewer(a).bookmarkIndex).getBookmarkList().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, list.getChildCount());
        assertEquals(a.getString(R.string.bookmark_page, 3), ((TextView) list.getChildAt(0).findViewById(R.id.bookmark_title)).getText().toString());
        // renamed from its menu, the row left shows the name
        list.getChildAt(0).findViewById(R.id.bookmark_menu_button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bookmark_menu_first).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.bookmark_name_input)).setText("End");
        // After the name dialog is closed with bookmark_edit_no, the row's title is the page text
        // joined to the name by " · ".
        ShadowDialog.getLatestDialog().findViewById(R.id.bookmark_edit_no).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(a.getString(R.string.bookmark_page, 3) + " · End", ((TextView) list.getChildAt(0).findViewById(R.id.bookmark_title)).getText().toString());
    }

    @Test
    public void bookInfoFromThePopup() {
        MainActivity a = start().get();
        menu(a, R.id.menu_book_info);
        // Book info is view 12 and shows the file name; back returns to the reader.
        assertEquals(12, a.currentView);
        assertEquals("b.cbz", ((TextView) a.binding.bookDetail.filenameText).getText().toString());
        a.onBackPressed();
        assertEquals(3, a.currentView);
    }

    @Test
    public void fitDialogAppliesAndDoubleTapZooms() {
        MainActivity a = start().get();
        menu(a, R.id.menu_page_scale);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.fit_height_button).performClick();
        dialog.findViewById(R.id.confirm_button).performClick();
        // Confirming the dialog stores HEIGHT as the horizontal scale type, and the first page is
        // then found by its holder's position 0.
        assertEquals(ScaleType.HEIGHT, AppSettings.getInstance().horizontalScaleType);
        PageImageView page = null;
        for (ComicPageHolder holder : viewer(a).pageAdapter.pages) {
            if (holder.position == 0) page = (PageImageView) holder.binding.image;
        }
        // The expected scale is the view height divided by 240; a view 960 pixels tall would give
        // 4.
        assertEquals(page.getHeight() / 240f, page.currentScale, 0.001f);
        long t = SystemClock.uptimeMillis();
        // Two taps 100 ms apart at one point form a double tap, which zooms the page to zoomScale.
        for (int i = 0; i < 2; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100, MotionEvent.ACTION_DOWN, 100, 200, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100 + 30, MotionEvent.ACTION_UP, 100, 200, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(page.zoomScale, page.currentScale, 0.001f);
        // a fling toward the far edge stops where the page's edge meets the view's
        new ViewerGestureListener(page, (byte) 1).onFling(null, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 200, 0), -20000, -20000);
        // The final offset is the view size minus the content size, negative when zoomed: a
        // 1080-wide view showing 2000 pixels of content ends at -920.
        assertEquals(page.getWidth() - page.getContentSize().x, page.scroller.getFinalX());
        assertEquals(page.getHeight() - page.getContentSize().y, page.scroller.getFinalY());
    }

    @Test
    public void openFileAndWidgetIntentsOpenTheBook() {
        // The open-file action carries the book's path in an extra, so no uri is used.
        Intent open = new Intent("ru.quavilio.basicpdfviewerreader.ACTION_OPEN_FILE");
        open.putExtra("ru.quavilio.basicpdfviewerreader.EXTRA_FILE_PATH", book.getPath());
        assertEquals("1 / 3", label(AppTestSupport.start(open).get()));
        // The widget intent carries a BookFile2 holding the book's path, and it opens the reader,
        // view 3, at page 1.
        BookFile2 file = new BookFile2("widget-sha1");
        file.addPath(book.getPath());
        Intent widget = new Intent("ru.quavilio.comic_book_magazine_reader_cbr_cbz.ACTION_OPEN_WIDGET_COMIC");
        widget.putExtra("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_WIDGET_COMIC", file);
        MainActivity a = AppTestSupport.start(widget).get();
        assertEquals(3, a.currentView);
        assertEquals("1 / 3", label(a));
    }

    @Test
    public void contentUriIsCopiedInThenOpened() throws Exception {
        Uri uri = Uri.parse("content://files/comic");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new java.io.FileInputStream(book));
        MainActivity a = AppTestSupport.start(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/x-cbz")).get();
        assertEquals("1 / 3", label(a));
        // The copied file is named comic.cbz, the uri's last segment with a .cbz extension.
        assertEquals("comic.cbz", viewer(a).bookFile.getFilename());
    }
}
