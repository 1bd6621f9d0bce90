/*
 * Drives the whole app in Robolectric from a cold start through its library screen. Each test
 * prepares a fresh device through AppTestSupport and writes three books with different sizes and
 * hashes. Preferences committed beforehand choose the sort order or the scan scope. After
 * launching MainActivity, the test waits until the scan job and the app's executor are idle, then
 * works the UI with clicks, editor actions and synthetic touch drags. Results are checked through
 * the book adapters' lists, the screen value currentView, cover files and view visibility. The
 * @Before method resets singletons but keeps files, so a second launch in one test behaves like a
 * restart.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;
import ru.quavilio.comic.ComicDocumentTest;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import unnamed.ActionController;
import unnamed.AppSettings;
import unnamed.BookFiles;
import unnamed.BookListAdapter;
import unnamed.BookRepository;
import unnamed.CoverCache;
import unnamed.BookmarkStore;
import unnamed.ContentType;
import unnamed.CoverRepository;
import unnamed.ListState;
import unnamed.ScrollableListBinding;
import unnamed.SectionViewHolder;

/** The library screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryScreenTest {
    /**
     * This is the application context, shared with the app under test. Preferences and the files
     * folder are reached through it.
     */
    final Context context = RuntimeEnvironment.getApplication();
    File comics;

    /** A returning user (onboarding done) in a new process: the singletons start empty. */
    @Before
    public void returningUser() {
        // With these singletons cleared, the next launch reads preferences again instead of
        // reusing state left by an earlier test or launch.
        AppSettings.instance = null;
        BookmarkStore.instance = null;
        BookRepository.refresh(new ArrayList());
        // Committing synchronously makes the value visible before the activity starts, so the app
        // opens straight into the library.
        prefs().putBoolean("PREF_SHOW_ONBOARDING", false).commit();
    }

    /** The draw setting outlives the test. */
    @After
    public void drawAsBefore() {
        // Tests that switch to real draw traversals must not leave them on for later tests.
        ShadowView.setUseRealDrawTraversals(false);
    }

    /**
     * Every caller must commit the edit before launching for the app to see the values.
     */
    android.content.SharedPreferences.Editor prefs() {
        return context.getSharedPreferences("MainPrefs", Context.MODE_PRIVATE).edit();
    }

    /** A comic whose text entry holds n random bytes: the same n gives the same book (sha1). */
    static void book(File dir, String name, int n) throws Exception {
        // Here n is both the length of the random text entry and the seed. Equal n gives identical
        // bytes and the same sha1, and a larger n gives a larger file: beta (3000) is larger than
        // gamma (2000), which is larger than alpha (1000).
        dir.mkdirs();
        byte[][] data = ComicDocumentTest.entries();
        data[1] = new byte[n];
        new Random(n).nextBytes(data[1]);
        ComicDocumentTest.cbz(new File(dir, name), data);
    }

    /** beta in the app's own folder, alpha and gamma on the storage; beta is the largest. */
    MainActivity start(boolean grant, String... betaCopies) throws Exception {
        // device() empties the storage volume, so it must run before any book is written to it.
        AppTestSupport.device(grant);
        comics = new File(Environment.getExternalStorageDirectory(), "Comics");
        book(new File(context.getFilesDir(), "Comic Reader Downloads"), "beta.cbz", 3000);
        book(comics, "alpha.cbz", 1000);
        book(comics, "gamma.cbz", 2000);
        // Each copy reuses n = 3000, so it has beta's bytes and the same sha1 at another path.
        for (String copy : betaCopies) book(comics, copy, 3000);
        return launch();
    }

    static MainActivity launch() {
        // setup() takes the activity through create, start and resume. The helper then waits for
        // queued work before the scan is awaited.
        MainActivity activity = AppTestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
        scanned(activity);
        return activity;
    }

    static void scanned(MainActivity activity) {
        // A null job means no scan was started, which also counts as finished.
        until(() -> activity.filePicker.job == null || activity.filePicker.job.isCompleted());
    }

    /** The scan and the covers run in coroutines on the IO threads: the main looper turns until the condition holds. */
    static void until(BooleanSupplier condition) {
        // The check runs for at most 100 rounds of idle, and each round may loop up to 200 times
        // with 20 ms sleeps. The final idle lets the main thread apply whatever the finished work
        // posted.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) AppTestSupport.idle();
        AppTestSupport.idle();
    }

    public static List<String> names(BookListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (BookFile2 book : adapter.getCurrentList()) names.add(book.getFilename());
        return names;
    }

    /** The tab's page in the pager. */
    static SectionViewHolder page(MainActivity activity, ContentType tab) {
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child. A tab's adapter
        // position is its ordinal.
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.binding.tabsLayout.viewPager).getChildAt(0);
        return (SectionViewHolder) pages.findViewHolderForAdapterPosition(tab.ordinal());
    }

    static RecyclerView files(MainActivity activity) {
        return (RecyclerView) page(activity, ContentType.FILES).binding.child3;
    }

    @Test
    public void scanListsBooksWithCovers() throws Exception {
        MainActivity activity = start(true);
        // The library opens by default, shown by the same value the tests expect after returning
        // with back.
        assertEquals(2, activity.currentView);
        assertEquals(2, activity.bookService.getItemCount()); // Files and Recent: Favourite and Collections need Pro
        assertEquals(activity.bookService.filesList, files(activity).getAdapter());
        assertEquals(View.VISIBLE, files(activity).getVisibility());
        // With no sort preference set, the list comes out in this order.
        assertEquals(Arrays.asList("beta.cbz", "alpha.cbz", "gamma.cbz"), names(activity.bookService.filesList));
        for (BookFile2 book : activity.bookService.filesList.getCurrentList()) {
            // Covers are written by background work and named after the book's sha1, so each one
            // is waited for.
            until(() -> BookFiles.getCoverFile(context, book.getSha1()).exists());
            assertTrue(BookFiles.getCoverFile(context, book.getSha1()).exists());
        }
        CoverRepository row = (CoverRepository) files(activity).findViewHolderForAdapterPosition(0);
        // The first row's cover image is loaded asynchronously, so the test waits for its
        // drawable.
        until(() -> row.binding.cover.coverImage.getDrawable() != null);
        assertEquals(View.VISIBLE, row.binding.cover.coverImage.getVisibility());
    }

    /** The media index a device keeps: its files whose mime type is among the arguments, one bound to each "?" as SQLite binds them. */
    public static class MediaIndex extends ContentProvider {
        /**
         * Rows added through insert, kept in insertion order and never removed.
         */
        final List<ContentValues> files = new ArrayList<>();

        @Override public boolean onCreate() {
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Removing every character except "?" counts the placeholders: "mime_type=? OR
            // mime_type=?" leaves "??", so two args are needed. A mismatch is rejected here as
            // SQLite would reject it.
            if (selection.replaceAll("[^?]", "").length() != args.length) throw new IllegalArgumentException("bind arguments don't match the placeholders");
            MatrixCursor found = new MatrixCursor(projection);
            for (ContentValues file : files) {
                // Apart from the count of "?", the selection text is ignored: a row matches when
                // its mime type equals any argument. Each projected column is looked up by name in
                // the row, giving null when the row has no such column.
                if (Arrays.asList(args).contains(file.getAsString("mime_type"))) found.addRow(Arrays.stream(projection).map(file::get).toArray());
            }
            return found;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            files.add(values);
            return uri;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The scan asks the media index for the books of every known mime type. */
    @Test
    public void mediaIndexGivesTheBooksItKnows() {
        ContentValues row = new ContentValues();
        row.put("_data", "/storage/Comics/delta.cbz");
        row.put("mime_type", "application/x-cbz");
        // Registering under the "media" authority is what routes the app's MediaStore query to
        // this fake index.
        Robolectric.setupContentProvider(MediaIndex.class, "media").insert(MediaStore.Files.getContentUri("external"), row);
        // The assertion reads column 0, so it passes only if the app's projection lists the file
        // path first.
        try (Cursor found = CoverCache.Companion.queryImages()) {
            assertTrue(found.moveToFirst());
            assertEquals("/storage/Comics/delta.cbz", found.getString(0));
        }
    }

    @Test
    public void sortsBySizeDownThenByNameUp() throws Exception {
        // Sort type 1 in order -1 puts the files by size, largest first: beta, gamma, alpha.
        prefs().putInt("PREF_COMIC_SORT_TYPE", 1).putInt("PREF_COMIC_SORT_ORDER", -1).commit();
        assertEquals(Arrays.asList("beta.cbz", "gamma.cbz", "alpha.cbz"), names(start(true).bookService.filesList));
        // Only the singletons are reset here. The files stay, so launch() reruns the scan on the
        // same books under the new preferences.
        returningUser();
        prefs().putInt("PREF_COMIC_SORT_TYPE", 0).putInt("PREF_COMIC_SORT_ORDER", 1).commit();
        assertEquals(Arrays.asList("alpha.cbz", "beta.cbz", "gamma.cbz"), names(launch().bookService.filesList));
    }

    /** The Files menu's Sort, type then order, reorders the list; a cancelled choice changes nothing; the order holds after a restart. */
    @Test
    public void sortChosenFromTheMenuHoldsAfterRestart() throws Exception {
        MainActivity activity = start(true);
        // The dates run beta, then alpha, then gamma, so a date sort differs from both the name
        // sort and the size sort.
        new File(context.getFilesDir(), "Comic Reader Downloads/beta.cbz").setLastModified(1_000_000_000_000L);
        new File(comics, "alpha.cbz").setLastModified(2_000_000_000_000L);
        new File(comics, "gamma.cbz").setLastModified(3_000_000_000_000L);
        int[] rows = {R.id.popup_sort_name, R.id.popup_sort_creation_date, R.id.popup_sort_reading_date}; // name, size, date
        // Ascending orders for name, size and date, in the order of rows. The descending pass
        // expects each one reversed.
        String[][] up = {{"alpha.cbz", "beta.cbz", "gamma.cbz"}, {"alpha.cbz", "gamma.cbz", "beta.cbz"}, {"beta.cbz", "alpha.cbz", "gamma.cbz"}};
        for (int type = 0; type < 3; type++) {
            for (int panel : new int[] {R.id.choice_grid, R.id.choice_list}) { // ascending, descending
                View dialog = chooseSort(activity, rows[type]);
                dialog.findViewById(panel).performClick();
                // In this dialog, choice_no is the button that applies the choice.
                dialog.findViewById(R.id.choice_no).performClick();
                List<String> expected = new ArrayList<>(Arrays.asList(up[type]));
                if (panel == R.id.choice_list) java.util.Collections.reverse(expected);
                // Reordering happens off the main thread, so the test waits until the list
                // matches.
                until(() -> names(activity.bookService.filesList).equals(expected));
                assertEquals(expected, names(activity.bookService.filesList));
            }
        }
        chooseSort(activity, R.id.popup_sort_name).findViewById(R.id.choice_yes).performClick(); // cancel
        returningUser();
        // The last sort applied was by date, descending: gamma, alpha, beta. The cancelled choice
        // after it left that order, and it survives the restart.
        assertEquals(Arrays.asList("gamma.cbz", "alpha.cbz", "beta.cbz"), names(launch().bookService.filesList));
    }

    /** The Files menu's Sort, then a type: the order dialog. */
    static View chooseSort(MainActivity activity, int row) {
        // Two popups are opened in turn: the toolbar menu, then its Sort submenu. The chosen row
        // opens a dialog held by the ActionController singleton, and its decor view is returned
        // for finding the buttons.
        activity.binding.toolbar.sortButton.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_item_sort).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
        return ActionController.getInstance().dialog.getWindow().getDecorView();
    }

    @Test
    public void pullToRefreshFindsNewBooks() throws Exception {
        ShadowView.setUseRealDrawTraversals(true); // the spinner's animation ends in a drawn frame
        MainActivity activity = start(true);
        // delta is written after the first scan, so only the refresh can find it.
        book(comics, "delta.cbz", 500);
        View swipe = (View) activity.binding.tabsLayout.swipeRefresh;
        long t = SystemClock.uptimeMillis();
        // A press at y 100, moves in 20-pixel steps down to 400, and a release there make a
        // 300-pixel pull. That is enough to start the refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 100, 0));
        for (int y = 120; y <= 400; y += 20) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 160, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 160, 400, 0));
        // Advancing the clock by a second lets the spinner animation finish and the refresh start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scanned(activity);
        // The newly found book is added after the three already listed.
        assertEquals(Arrays.asList("beta.cbz", "alpha.cbz", "gamma.cbz", "delta.cbz"), names(activity.bookService.filesList));

        ((View) activity.binding.infoPanel.binding.control).performClick();
        // The info panel's list holds only the book the refresh added.
        assertEquals(17, activity.currentView);
        assertEquals(Arrays.asList("delta.cbz"), names(activity.bookAdapter));
    }

    /** Eight books fill four rows of the grid: dragged up, the list brings its last book on screen. */
    @Test
    public void filesGridScrollsToItsLastBook() throws Exception {
        // Five more books in the app folder, with sizes from 4001 to 4005, bring the library to
        // eight.
        for (int i = 1; i <= 5; i++) book(new File(context.getFilesDir(), "Comic Reader Downloads"), "extra" + i + ".cbz", 4000 + i);
        MainActivity activity = start(true);
        RecyclerView files = files(activity);
        assertEquals(8, files.getAdapter().getItemCount());
        // Each drag presses at y 300 and moves up in 20-pixel steps to 40. Between drags a second
        // passes so the fling settles. Six drags are more than four grid rows need.
        for (int drag = 0; drag < 6; drag++) {
            long t = SystemClock.uptimeMillis();
            files.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 300, 0));
            for (int y = 280; y >= 40; y -= 20) files.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - y, MotionEvent.ACTION_MOVE, 160, y, 0));
            files.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 160, 40, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The list must be unable to scroll any further down.
        assertFalse(files.canScrollVertically(1));
        View last = files.findViewHolderForAdapterPosition(7).itemView;
        Rect shown = new Rect();
        int[] at = new int[2];
        assertTrue(last.getGlobalVisibleRect(shown));
        last.getLocationOnScreen(at);
        // The visible rectangle ends where the view itself ends on screen, so no part of the last
        // book is cut off.
        assertEquals(at[1] + last.getHeight(), shown.bottom); // its lower edge, name and buttons on screen
    }

    @Test
    public void listOrGrid() throws Exception {
        MainActivity activity = start(true);
        // The library starts as a grid.
        assertTrue(files(activity).getLayoutManager() instanceof GridLayoutManager);
        activity.binding.toolbar.sortButton.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_item_settings).performClick();
        assertEquals(4, activity.currentView);
        activity.binding.settings.languageRow.performClick();
        View dialog = ActionController.getInstance().dialog.getWindow().getDecorView();
        dialog.findViewById(2131296410).performClick(); // list
        dialog.findViewById(2131297176).performClick(); // done
        // Only after returning to the library is the new layout checked. The three books then
        // appear as three list rows.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        assertEquals(2, activity.currentView);
        assertFalse(files(activity).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(3, files(activity).getChildCount());
    }

    @Test
    public void downloadsOnlyScanSkipsHiddenFiles() throws Exception {
        // With full scan off, only Downloads and the app's own folder are scanned. Alpha and gamma
        // in Comics are skipped, delta in Downloads is found, and the hidden file and the book
        // inside the hidden folder are both left out.
        prefs().putBoolean("PREF_FILE_SCAN_ALL", false).commit();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        book(downloads, "delta.cbz", 500);
        book(downloads, ".hidden.cbz", 600);
        book(new File(downloads, ".private"), "epsilon.cbz", 700);
        MainActivity activity = start(true);
        assertEquals(Arrays.asList("beta.cbz", "delta.cbz"), names(activity.bookService.filesList));
    }

    @Test
    public void searchFiltersByName() throws Exception {
        MainActivity activity = start(true);
        activity.binding.toolbar.searchButton.performClick();
        assertEquals(13, activity.currentView);
        // The upper-case query still finds alpha, so matching ignores case.
        activity.binding.toolbar.searchPanel.setText("ALP");
        ((EditText) activity.binding.toolbar.searchPanel.binding.editText).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> activity.bookService.filesList.getItemCount() == 1);
        assertEquals(2, activity.currentView);
        assertEquals(Arrays.asList("alpha.cbz"), names(activity.bookService.filesList));

        activity.binding.toolbar.searchPanel.setText("zzz");
        until(() -> activity.bookService.filesList.getItemCount() == 0);
        // A query that matches nothing sets the Files section to EMPTY_SEARCH and shows the empty
        // view instead of the list.
        assertEquals(ListState.EMPTY_SEARCH, activity.bookService.sections.get(ContentType.FILES));
        assertEquals(View.VISIBLE, ((View) ((ScrollableListBinding) page(activity, ContentType.FILES).binding.child1).root).getVisibility());

        // Opening search again shows the history. Its first row runs "ALP" again, which brings
        // back one result and the query text.
        activity.binding.toolbar.searchButton.performClick();
        AppTestSupport.idle();
        RecyclerView history = activity.binding.searchHistory.list;
        assertEquals(View.VISIBLE, history.getVisibility());
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        until(() -> activity.bookService.filesList.getItemCount() == 1);
        assertEquals("ALP", activity.binding.toolbar.searchPanel.getSearchText());
    }

    @Test
    public void openedBookComesFirstInRecent() throws Exception {
        MainActivity activity = start(true);
        // In the default order, position 1 is alpha, so opening it adds alpha to Recent. The back
        // press returns to the library.
        files(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestSupport.idle();
        assertEquals(3, activity.currentView);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        assertEquals(2, activity.currentView);
        assertEquals(Arrays.asList("alpha.cbz"), names(activity.bookService.recentList));
    }

    @Test
    public void detailShowsBookAndOpensChosenCopy() throws Exception {
        // The extra copy has beta's bytes, so one book has two paths. Its detail screen lists two
        // path rows, and the second one opens the copy instead of beta.it
        MainActivity activity = start(true, "beta copy.cbz");
        BookFile2 beta = activity.bookService.filesList.getCurrentList().get(0);
        ((CoverRepository) files(activity).findViewHolderForAdapterPosition(0)).binding.infoButton.performClick();
        assertEquals(12, activity.currentView);
        until(() -> ((ImageView) activity.binding.bookDetail.coverView).getDrawable() != null);
        assertEquals("beta.cbz", ((TextView) activity.binding.bookDetail.filenameText).getText().toString());
        assertEquals("SHA-1: " + beta.getSha1(), ((TextView) activity.binding.bookDetail.sha1Text).getText().toString());
        assertTrue(((TextView) activity.binding.bookDetail.infoText).getText().toString().endsWith(": 2"));
        LinearLayout paths = (LinearLayout) activity.binding.bookDetail.pathsContainer;
        assertEquals(2, paths.getChildCount());
        paths.getChildAt(1).performClick();
        AppTestSupport.idle();
        ComicViewer viewer = activity.binding.comicViewer;
        assertEquals(3, activity.currentView);
        assertEquals(new File(comics, "beta copy.cbz").getPath(), viewer.bookFile.getPath(viewer.currentPage));
    }

    @Test
    public void libraryFillsOnceAccessIsGranted() throws Exception {
        MainActivity activity = start(false);
        assertEquals(7, activity.currentView);
        ((View) activity.binding.permission.actionButton).performClick();
        // Tapping the action button on the permission screen sends the user to the system's
        // all-files access settings.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.getAction());
        // The grant takes effect before the result is delivered, and the result code is CANCELED.
        // The library still fills with all three books, so the app goes by the access it now
        // holds, not by the result code.
        AppTestSupport.setAllFilesAccess(true);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        scanned(activity);
        assertEquals(2, activity.currentView);
        assertEquals(3, activity.bookService.filesList.getItemCount());
    }
}
