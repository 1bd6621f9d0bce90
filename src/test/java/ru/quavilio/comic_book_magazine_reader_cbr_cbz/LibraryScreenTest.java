package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import ru.quavilio.comic.ComicDocumentTest;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import unnamed.AppSettings;
import unnamed.BookFiles;
import unnamed.BookListAdapter;
import unnamed.BookRepository;
import unnamed.BookmarkStore;
import unnamed.ListState;
import unnamed.SectionViewHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryScreenTest {
    final Context context = RuntimeEnvironment.getApplication();
    final File comics = new File(Environment.getExternalStorageDirectory(), "Comics");

    /** A returning user (onboarding done), in a new process. */
    @Before
    public void returningUser() {
        AppSettings.instance = null;
        BookmarkStore.instance = null;
        BookRepository.refresh(new ArrayList());
        prefs().putBoolean("PREF_SHOW_ONBOARDING", false).commit();
    }

    android.content.SharedPreferences.Editor prefs() {
        return context.getSharedPreferences("MainPrefs", Context.MODE_PRIVATE).edit();
    }

    /** A comic whose text entry holds n random bytes, so each book has its own sha1 and size. */
    static void book(File dir, String name, int n) throws Exception {
        dir.mkdirs();
        byte[][] data = ComicDocumentTest.entries();
        data[1] = new byte[n];
        new Random(n).nextBytes(data[1]);
        ComicDocumentTest.cbz(new File(dir, name), data);
    }

    /** beta in the app's folder, alpha and gamma on the storage; beta is the largest. */
    MainActivity start() throws Exception {
        AppTestSupport.device(true);
        book(new File(context.getFilesDir(), "Comic Reader Downloads"), "beta.cbz", 3000);
        book(comics, "alpha.cbz", 1000);
        book(comics, "gamma.cbz", 2000);
        MainActivity activity = AppTestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
        until(() -> activity.filePicker.job.isCompleted());
        return activity;
    }

    /** The app's coroutines run on the IO threads: the main looper turns until the condition holds. */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) AppTestSupport.idle();
        AppTestSupport.idle();
    }

    static List<String> names(BookListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (BookFile2 book : adapter.getCurrentList()) names.add(book.getFilename());
        return names;
    }

    /** The tab's page as shown in the pager. */
    static SectionViewHolder page(MainActivity activity, int tab) {
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.binding.tabsLayout.viewPager).getChildAt(0);
        return (SectionViewHolder) pages.findViewHolderForAdapterPosition(tab);
    }

    @Test
    public void scanListsBooksWithCovers() throws Exception {
        MainActivity activity = start();
        assertEquals(2, activity.currentView);
        assertEquals(Arrays.asList("beta.cbz", "alpha.cbz", "gamma.cbz"), names(activity.bookService.filesList));
        RecyclerView list = (RecyclerView) page(activity, 0).binding.child3;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(activity.bookService.filesList, list.getAdapter());
        View root = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/t6/files.png")) { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
        for (BookFile2 book : activity.bookService.filesList.getCurrentList()) {
            until(() -> BookFiles.getCoverFile(context, book.getSha1()).exists());
            assertTrue(BookFiles.getCoverFile(context, book.getSha1()).exists());
        }
    }

    @Test
    public void sortsBySizeDownThenByNameUp() throws Exception {
        prefs().putInt("PREF_COMIC_SORT_TYPE", 1).putInt("PREF_COMIC_SORT_ORDER", -1).commit();
        org.robolectric.android.controller.ActivityController<MainActivity> first = null;
        MainActivity activity = start();
        assertEquals(Arrays.asList("beta.cbz", "gamma.cbz", "alpha.cbz"), names(activity.bookService.filesList));
    }

    @Test
    public void searchFiltersByName() throws Exception {
        MainActivity activity = start();
        activity.binding.toolbar.searchButton.performClick();
        assertEquals(13, activity.currentView);
        activity.binding.toolbar.searchPanel.setText("ALP");
        ((EditText) activity.binding.toolbar.searchPanel.binding.editText).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> activity.bookService.filesList.getCurrentList().size() == 1);
        assertEquals(2, activity.currentView);
        assertEquals(Arrays.asList("alpha.cbz"), names(activity.bookService.filesList));
        assertEquals(Arrays.asList("ALP"), AppSettings.getInstance().searchHistory);

        activity.binding.toolbar.searchPanel.setText("zzz");
        until(() -> activity.bookService.filesList.getCurrentList().isEmpty());
        assertEquals(ListState.EMPTY_SEARCH, activity.bookService.sections.get(unnamed.ContentType.FILES));
        assertEquals(View.VISIBLE, ((View) ((unnamed.ScrollableListBinding) page(activity, 0).binding.child1).root).getVisibility());
    }

    @Test
    public void openedBookComesFirstInRecent() throws Exception {
        MainActivity activity = start();
        RecyclerView list = (RecyclerView) page(activity, 0).binding.child3;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestSupport.idle();
        assertEquals(3, activity.currentView);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        assertEquals(2, activity.currentView);
        assertEquals(Arrays.asList("alpha.cbz"), names(activity.bookService.recentList));
    }
}
