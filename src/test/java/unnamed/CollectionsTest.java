/*
 * Drives MainActivity under Robolectric to test collections, favourites and the recent list, both
 * through taps on its views and by calling its models and helper classes directly. Before each
 * test, start() writes one comic to external storage, launches the activity, waits for the file
 * list to fill, and keeps that book in a field. Tests usually change the activity.bookCollections
 * lists directly, then make the collections list filter again and wait for it before reading it
 * with collectionNames(). Stored results are checked by reading AppSettings preferences, sometimes
 * after nulling AppSettings.instance so the values are read again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import ru.quavilio.comic.ComicDocumentTest;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.AppTestSupport;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.LibraryScreenTest;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/** Collections and favourites, from the app's start (no Pro) and through their own classes. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    /**
     * Launched fresh before each test; the tests read and change its bookCollections and
     * bookService fields directly.
     */
    MainActivity activity;
    /**
     * The scanned hero.cbz; its sha1 is the key that collections, the check box listener and the
     * new-collection dialog take.
     */
    BookFile2 book;

    /** A fresh install past onboarding, with all-files access and one comic in storage, its scan done. */
    @Before
    public void start() throws Exception {
        AppTestSupport.device(true);
        // commit writes the flag before returning, so it is stored before the activity is launched
        // below.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("PREF_SHOW_ONBOARDING", false).commit();
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        // Its file name comes back in the expected detail order of
        // theDetailMenuSortsTheBooksByDateAdded.
        ComicDocumentTest.cbz(new File(dir, "hero.cbz"), ComicDocumentTest.entries());
        activity = AppTestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
        // Polls at most 100 times at 50 ms, about 5 seconds, sleeping and then idling the main
        // looper so that work posted to it runs; the loop ends without failing, so a scan that
        // finds nothing only shows up on the next line.
        for (int i = 0; i < 100 && activity.bookService.filesList.getItemCount() == 0; i++) {
            Thread.sleep(50);
            AppTestSupport.idle();
        }
        // Only hero.cbz was written, so the first primary book is that comic.
        book = (BookFile2) activity.bookCollections.primaryBooks.get(0);
    }

    /**
     * Needs a popup to have been opened first; idling afterwards runs whatever the click posted to
     * the main looper.
     */
    private static void tapInPopup(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        AppTestSupport.idle();
    }

    /**
     * Looks in whichever dialog was shown last, so the step that opens the dialog must come first.
     */
    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Waits three rounds of 50 ms plus idling for the filter, then keeps only ListSection items,
     * so any other kind of entry is not counted; with no collections it returns an empty list.
     */
    private List<String> collectionNames() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(50); // the Filter's own thread
            AppTestSupport.idle();
        }
        List<String> names = new ArrayList<>();
        for (Object item : activity.bookService.collectionList.getCurrentList()) {
            if (item instanceof ListSection) names.add(((ListSection) item).collection.name);
        }
        return names;
    }

    @Test
    public void withoutProCollectionsAndFavouritesAskForPro() {
        View menu = activity.findViewById(R.id.view_pager).findViewById(R.id.menu_button);
        menu.performClick();
        // This item opens a message dialog whose title is compared with a string resource by its
        // id, and bookCollections stays empty.
        tapInPopup(R.id.menu_recent);
        assertEquals(activity.getString(2131886590), ((TextView) dialogView(R.id.message_title)).getText().toString());
        assertTrue(activity.bookCollections.bookCollections.isEmpty());
        menu.performClick();
        // Same check for the favourites item: the dialog's title, and favoriteBooks stays empty.
        tapInPopup(R.id.menu_favorite);
        assertEquals(activity.getString(2131886594), ((TextView) dialogView(R.id.message_title)).getText().toString());
        assertTrue(activity.bookCollections.favoriteBooks.isEmpty());
    }

    @Test
    public void clearEmptiesTheRecentTab() {
        // Puts one book into recent so that clearing has something to remove; child 1 of the tabs,
        // which this test treats as the recent tab, is clicked before its sort button is used.
        activity.bookCollections.addToRecent(book);
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(1).performClick();
        activity.findViewById(R.id.sort_button).performClick();
        tapInPopup(R.id.popup_item_clear);
        assertTrue(activity.bookCollections.recentBooks.isEmpty());
        // Both the store's list and the shown list's count must be empty, so clearing has to
        // update both.
        assertEquals(0, activity.bookService.recentList.getItemCount());
    }

    /** From the collections tile (a name typed over the default), then from a book: the default stays unique. */
    @Test
    public void newCollectionsGetUniqueNamesAndTheFirstBook() {
        // View type 0 gives the new-collection tile. Proposed names go "Collection 1"; after the
        // user saves "Collection 2", the book's dialog still offers the unused "Collection 1";
        // with both taken, the next default is "Collection 3".
        ListDisplayModel tiles = activity.bookService.collectionList;
        View tile = tiles.createViewHolder(new FrameLayout(activity), 0).itemView;
        tile.performClick();
        assertEquals("Collection 1", ((EditText) dialogView(R.id.input_field)).getText().toString());
        ((EditText) dialogView(R.id.input_field)).setText("Collection 2");
        dialogView(R.id.positive_button).performClick();
        // The book's sha1 becomes the first book of the collection this dialog creates, as the
        // saved list below shows.
        activity.showNewCollectionDialog(book.getSha1(), false);
        assertEquals("Collection 1", ((EditText) dialogView(R.id.input_field)).getText().toString());
        dialogView(R.id.positive_button).performClick();
        tile.performClick();
        assertEquals("Collection 3", ((EditText) dialogView(R.id.input_field)).getText().toString());
        // Reads back what was stored under PREF_BOOK_COLLECTIONS: entry 0 is the typed "Collection
        // 2", still empty, and entry 1 holds the book, so collections are saved in the order they
        // were made.
        List<BookCollection> saved = JsonUtils.parseCollections(AppSettings.getInstance().preferences.getString("PREF_BOOK_COLLECTIONS", ""));
        assertTrue(saved.get(0).isEmpty());
        assertTrue(saved.get(1).hasBook(book.getSha1()));
    }

    @Test
    public void aCheckBoxAddsAndRemovesTheBook() {
        // Added straight to the store, without the dialog.
        BookCollection collection = new BookCollection("Heroes");
        activity.bookCollections.bookCollections.add(collection);
        CheckBox box = new CheckBox(activity);
        // Checking adds the sha1 and saves the collections, since the stored preference then
        // contains the sha1; unchecking removes it again.
        box.setOnCheckedChangeListener(new CollectionCheckListener(activity, collection, book.getSha1()));
        box.setChecked(true);
        assertTrue(collection.hasBook(book.getSha1()));
        assertTrue(AppSettings.getInstance().preferences.getString("PREF_BOOK_COLLECTIONS", "").contains(book.getSha1()));
        box.setChecked(false);
        assertTrue(collection.isEmpty());
    }

    /** A row shows the collage of its covers; a tap opens "Name (n)", a long tap's panel deletes it. */
    @Test
    public void aCollectionRowOpensAndItsPanelDeletes() throws Exception {
        BookCollection collection = new BookCollection("Heroes");
        collection.addBook(book.getSha1());
        activity.bookCollections.bookCollections.add(collection);
        RecyclerView.ViewHolder row = collectionRow();
        ImageView cover = row.itemView.findViewById(R.id.collection_cover);
        // Waits up to 50 rounds of 20 ms for the collage bitmap; the casts need the cover to hold
        // a BitmapDrawable as soon as the row is bound, with its bitmap possibly still null.
        for (int i = 0; i < 50 && ((BitmapDrawable) cover.getDrawable()).getBitmap() == null; i++) {
            Thread.sleep(20);
            AppTestSupport.idle();
        }
        assertEquals(500, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
        row.itemView.performClick();
        AppTestSupport.idle();
        assertEquals(15, activity.currentView);
        // The title is the name plus the book count, "Heroes (1)" for one book, and the detail
        // list holds exactly that book.
        assertEquals("Heroes (1)", activity.binding.toolbar.titleText.getText().toString());
        assertEquals(Arrays.asList(book), activity.bookAdapter2.getCurrentList());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(2, activity.currentView);
        // A long tap opens a panel dialog whose delete removes the collection from the store;
        // collectionNames then waits for the refiltered list, which has no section left.
        row.itemView.performLongClick();
        dialogView(R.id.panel_delete).performClick();
        assertTrue(activity.bookCollections.bookCollections.isEmpty());
        assertEquals(Arrays.asList(), collectionNames());
    }

    @Test
    public void collectionsSortByNameCreationOrReadingDate() throws Exception {
        // "alpha" is lowercase to test case handling in the name sort: plain String order would
        // put "Beta" and "Gamma" before it, but the expected order is alpha, Beta, Gamma. Gamma
        // gets no book; each other collection holds one book whose sha1 is its own name.
        for (String name : Arrays.asList("Beta", "alpha", "Gamma")) {
            BookCollection collection = new BookCollection(name);
            if (!name.equals("Gamma")) collection.addBook(name);
            activity.bookCollections.bookCollections.add(collection);
            // A 5 ms gap gives each collection its own creation date, so creation order is Beta,
            // alpha, Gamma.
            Thread.sleep(5);
        }
        // Reading dates are set per book sha1: Beta's book 300, alpha's 100. With READING_DATE the
        // order is Gamma (no book), alpha, Beta, and the direction listener reverses it.
        BookmarkStore.getInstance().getBookInfo("Beta").setReadingDate(300);
        BookmarkStore.getInstance().getBookInfo("alpha").setReadingDate(100);
        ListDisplayModel list = activity.bookService.collectionList;
        // Starts the first filtering; setCollectionSort filters again by itself, as the later
        // asserts need no further filter call.
        list.filterable.filter("");
        assertEquals(Arrays.asList("alpha", "Beta", "Gamma"), collectionNames());
        activity.setCollectionSort(SortOrder.CREATION_DATE);
        assertEquals(Arrays.asList("Beta", "alpha", "Gamma"), collectionNames());
        activity.setCollectionSort(SortOrder.READING_DATE);
        assertEquals(Arrays.asList("Gamma", "alpha", "Beta"), collectionNames());
        new SortDirectionListener(activity, (byte) 1).onClick(null);
        assertEquals(Arrays.asList("Beta", "alpha", "Gamma"), collectionNames());
        // Nulling the singleton makes getInstance read preferences again, showing that the last
        // chosen sort type was stored; reversing the direction did not change it.
        AppSettings.instance = null;
        assertEquals(SortOrder.READING_DATE.value, AppSettings.getInstance().collectionsSortType);
    }

    /** The first collection's row, bound as the Collections tab binds it. */
    private RecyclerView.ViewHolder collectionRow() throws InterruptedException {
        ListDisplayModel list = activity.bookService.collectionList;
        list.filterable.filter("");
        // Called only to wait for the filter; its names are not needed here.
        collectionNames();
        RecyclerView.ViewHolder row = list.createViewHolder(new FrameLayout(activity), 1);
        list.bindViewHolder(row, 1);
        return row;
    }

    /** Hero and then "a villain" (a second comic) in a collection, opened from its row; the detail's menu. */
    private void openCollectionOfTwo() throws Exception {
        // Added to primaryBooks so the collection's "villain" sha1 resolves to a file; "a
        // villain.cbz" sorts before "hero.cbz" by name, so a date order can be told apart from a
        // name order.
        BookFile2 villain = new BookFile2("villain");
        villain.addPath(ComicDocumentTest.cbz(new File(Environment.getExternalStorageDirectory(), "a villain.cbz"), ComicDocumentTest.entries()).getPath());
        activity.bookCollections.primaryBooks.add(villain);
        BookCollection collection = new BookCollection("Heroes");
        collection.addBook(book.getSha1());
        // Keeps the two added dates apart: hero first, villain 5 ms later.
        Thread.sleep(5);
        collection.addBook("villain");
        activity.bookCollections.bookCollections.add(collection);
        RecyclerView.ViewHolder row = collectionRow();
        row.itemView.performClick();
        AppTestSupport.idle();
        // Leaves the detail's menu popup open for the caller's tapInPopup.
        activity.findViewById(R.id.sort_button).performClick();
    }

    @Test
    public void theDetailMenuSortsTheBooksByDateAdded() throws Exception {
        openCollectionOfTwo();
        tapInPopup(R.id.popup_item_sort);
        tapInPopup(R.id.popup_sort_creation_date);
        dialogView(R.id.choice_grid).performClick(); // ascending
        dialogView(R.id.choice_no).performClick();
        collectionNames();
        // The expected order is the adding order, hero then villain, which is the reverse of the
        // name order, so the list is sorted by date added.
        assertEquals(Arrays.asList("hero.cbz", "a villain.cbz"), LibraryScreenTest.names(activity.bookAdapter2));
        AppSettings.instance = null;
        // The chosen sort is stored in stateFlag and survives reloading AppSettings.
        assertEquals(SortOrder.CREATION_DATE.value, AppSettings.getInstance().stateFlag);
    }

    @Test
    public void theDetailMenuSharesTheBooksTogether() throws Exception {
        openCollectionOfTwo();
        tapInPopup(R.id.popup_item_share);
        // The share goes through a chooser whose EXTRA_INTENT carries the actual send; both books
        // travel as streams in one ACTION_SEND_MULTIPLE with the comic zip type.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals(2, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("application/vnd.comicbook+zip", sent.getType());
    }

    @Test
    public void booksInACollectionSortByNameDateAddedOrReadingDate() throws Exception {
        BookCollection collection = new BookCollection("Heroes");
        List<BookFile2> books = new ArrayList<>();
        // b, a and c are added in that order with 5 ms gaps, so date added runs b, a, c; only c
        // (100) and b (200) get reading dates.
        for (String name : Arrays.asList("b", "a", "c")) {
            BookFile2 file = new BookFile2(name);
            file.addPath("/comics/" + name + ".cbz");
            books.add(file);
            collection.addBook(name);
            Thread.sleep(5);
        }
        BookmarkStore.getInstance().getBookInfo("c").setReadingDate(100);
        BookmarkStore.getInstance().getBookInfo("b").setReadingDate(200);
        List<List<String>> orders = new ArrayList<>();
        for (SortOrder order : Arrays.asList(SortOrder.NAME, SortOrder.CREATION_DATE, SortOrder.READING_DATE)) {
            List<String> names = new ArrayList<>();
            // CollectionFilter serves as the comparator for Kotlin's sortedWith, descending, with
            // the collection supplying the date each book was added.
            for (Object file : kotlin.collections.CollectionsKt.sortedWith(books, new CollectionFilter(order, SortDirection.DESCENDING, collection))) {
                names.add(((BookFile2) file).getSha1());
            }
            orders.add(names);
        }
        // Descending: by name c, b, a; by date added c, a, b, newest first; by reading date b
        // (200), c (100), then a, which has none.
        assertEquals(Arrays.asList(Arrays.asList("c", "b", "a"), Arrays.asList("c", "a", "b"), Arrays.asList("b", "c", "a")), orders);
    }
}
