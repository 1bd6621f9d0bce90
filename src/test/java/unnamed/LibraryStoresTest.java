/*
 * Checks that the library's lists, collections, search history, folder filters and settings
 * survive a simulated process restart, and how stored values that don't parse are read. Each test
 * writes through BookCollectionStore or AppSettings, then calls restart() to drop the AppSettings
 * and BookmarkStore singletons. It then builds a new BookCollectionStore or calls getInstance, so
 * everything is read again from stored preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

@RunWith(RobolectricTestRunner.class)
public class LibraryStoresTest {

    /** A new process: the singletons read "MainPrefs" again. */
    @Before
    public void restart() {
        // Both singletons are cleared; one left in place would keep its in-memory state and hide
        // what was actually stored.
        AppSettings.instance = null;
        BookmarkStore.instance = null;
    }

    /** What onPause writes. */
    private static void saveLists(BookCollectionStore store) {
        // Types 1 to 3 come back as primaryBooks, recentBooks and favoriteBooks in
        // libraryComesBackAfterRestart.
        for (int type = 1; type <= 3; type++) {
            AppSettings.getInstance().saveBookFiles(type, store.getListByType(type));
        }
    }

    /**
     * Takes a raw list, so each item is cast to BookFile2; any other item fails with
     * ClassCastException.
     */
    private static List<String> sha1s(List books) {
        List<String> result = new ArrayList<>();
        for (Object book : books) result.add(((BookFile2) book).getSha1());
        return result;
    }

    @Test
    public void libraryComesBackAfterRestart() {
        BookCollectionStore store = new BookCollectionStore();
        store.addEntries(1, Arrays.asList(new CoverEntry("a", "/c/a.cbz"), new CoverEntry("b", "/c/b.cbr")), false);
        // A second entry with sha1 "a" adds its path to the existing book instead of making a new
        // one: primary stays a, b, and a's paths are /c/a.cbz then /d/a.cbz.
        store.addEntry(1, new CoverEntry("a", "/d/a.cbz"));
        store.addToRecent(store.findBookBySha1("b"));
        // Favourites are changed by editing the type-3 list and handing it back to saveList.
        ArrayList favorites = store.getListByType(3);
        favorites.add(store.findBookBySha1("a"));
        store.saveList(3, favorites);
        BookCollection collection = new BookCollection("Heroes");
        collection.addBook("b");
        store.bookCollections.add(collection);
        // Collections are stored on their own; saveLists does not include them.
        AppSettings.getInstance().saveBookCollections(store.bookCollections);
        saveLists(store);

        restart();
        BookCollectionStore again = new BookCollectionStore();
        assertEquals(Arrays.asList("a", "b"), sha1s(again.primaryBooks));
        assertEquals(Arrays.asList("/c/a.cbz", "/d/a.cbz"), again.findBookBySha1("a").getPaths());
        assertEquals(Arrays.asList("b"), sha1s(again.recentBooks));
        assertEquals(Arrays.asList("a"), sha1s(again.favoriteBooks));
        BookCollection restored = again.findCollectionById(collection.getId());
        assertEquals("Heroes", restored.getName());
        assertEquals(collection.getCreationDate(), restored.getCreationDate());
        assertTrue(restored.hasBook("b"));
        // After loading, the saver's value equals the recent list.
        assertEquals(again.recentBooks, again.recentBooksSaver.getValue());
    }

    @Test
    public void searchHistoryAndFolderFiltersComeBack() {
        // Five searches with batman twice give four entries, newest first: the repeat moves batman
        // to the front rather than adding it again.
        for (String text : Arrays.asList("batman", "spawn", "hulk", "thor", "batman")) AppSettings.getInstance().addSearchEntry(text);
        // dirFilterList is changed in place and only stored by the explicit save call.
        AppSettings.getInstance().dirFilterList.addAll(Arrays.asList("/sdcard/Android", "/sdcard/Music"));
        AppSettings.getInstance().saveDirFilterList();
        restart();
        // newest first, as they were searched
        assertEquals(Arrays.asList("batman", "thor", "hulk", "spawn"), AppSettings.getInstance().searchHistory);
        assertEquals(Arrays.asList("/sdcard/Android", "/sdcard/Music"), AppSettings.getInstance().dirFilterList);
    }

    @Test
    public void recentKeepsNewestTen() {
        BookCollectionStore store = new BookCollectionStore();
        // s0 to s10 are eleven books; with a limit of ten, s0 drops out, leaving s10 down to s1. A
        // new BookFile2 for s5 then moves that sha1 to the front instead of adding a duplicate.
        for (int i = 0; i <= 10; i++) store.addToRecent(new BookFile2("s" + i));
        store.addToRecent(new BookFile2("s5"));
        assertEquals(Arrays.asList("s5", "s10", "s9", "s8", "s7", "s6", "s4", "s3", "s2", "s1"), sha1s(store.recentBooks));
    }

    @Test
    public void vanishedPathLeavesEveryList() {
        BookCollectionStore store = new BookCollectionStore();
        // "a" has two paths and "b" one; copies of both go into types 2 and 3 as well.
        store.addEntries(1, Arrays.asList(new CoverEntry("a", "/1/a.cbz"), new CoverEntry("a", "/2/a.cbz"), new CoverEntry("b", "/b.cbz")), false);
        for (int type = 2; type <= 3; type++) {
            ArrayList list = store.getListByType(type);
            list.add(BookFile2.copy(store.findBookBySha1("a")));
            list.add(BookFile2.copy(store.findBookBySha1("b")));
        }
        ArrayList vanished = new ArrayList(Arrays.asList(new CoverEntry("a", "/1/a.cbz"), new CoverEntry("b", "/b.cbz")));
        // Removing /1/a.cbz and /b.cbz leaves "a" with /2/a.cbz, while "b" has no path left and
        // drops from every list, also after the restart.
        for (int type = 1; type <= 3; type++) store.removeMissingPaths(type, vanished);

        restart();
        BookCollectionStore again = new BookCollectionStore();
        for (int type = 1; type <= 3; type++) {
            List list = again.getListByType(type);
            assertEquals(Arrays.asList("a"), sha1s(list));
            assertEquals(Arrays.asList("/2/a.cbz"), ((BookFile2) list.get(0)).getPaths());
        }
    }

    @Test
    public void storedValuesThatDontParse() {
        // A stored 5 and 99 come back as ScaleType.HEIGHT and BackgroundImage.DEFAULT_IMAGE, and
        // an empty collections string gives no collections rather than an error.
        AppSettings.getInstance().saveInt(5, "PREF_READER_HORIZONTAL_SCALE_TYPE");
        AppSettings.getInstance().saveInt(99, "PREF_APP_BACKGROUND_IMAGE");
        AppSettings.getInstance().saveString("PREF_BOOK_COLLECTIONS", "");
        restart();
        assertEquals(ScaleType.HEIGHT, AppSettings.getInstance().horizontalScaleType);
        assertEquals(BackgroundImage.DEFAULT_IMAGE, AppSettings.getInstance().backgroundImage);
        assertTrue(new BookCollectionStore().bookCollections.isEmpty());

        // Truncated recent-files JSON is not caught: the store's constructor throws
        // JsonSyntaxException.
        AppSettings.getInstance().saveString("PREF_BOOK_RECENT_FILES_V2", "[{\"sha1\":");
        assertThrows(JsonSyntaxException.class, BookCollectionStore::new);
    }
}
