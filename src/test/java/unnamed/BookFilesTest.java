/*
 * Exercises book-file features through MainActivity under Robolectric: converting a CBZ to page
 * images and selecting, exporting, sharing and clearing them, cropping a picked picture into a
 * collection cover, sharing, deleting and importing a book. Before each test, book.cbz is written
 * to external storage, and start marks onboarding as done through AppSettings. Work that runs
 * outside the main looper is awaited by calling idle repeatedly, up to 20 times, until a condition
 * holds. Dialog titles are read from Robolectric's latest dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.util.Arrays;
import com.canhub.cropper.CropImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import ru.quavilio.comic.ComicDocumentTest;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.AppTestSupport;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/** Image converter and page export, custom cover, share, delete and import of book files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookFilesTest {
    /**
     * Written again by restart before every test, so each test gets its own copy.
     */
    File book;

    @Before
    public void restart() throws Exception {
        AppTestSupport.device(true);
        book = ComicDocumentTest.cbz(new File(Environment.getExternalStorageDirectory(), "book.cbz"), ComicDocumentTest.entries());
    }

    MainActivity start() {
        // Written through the AppSettings singleton, so the flag is set in memory and stored
        // before the activity starts.
        AppSettings.getInstance().saveBoolean("PREF_SHOW_ONBOARDING", Boolean.FALSE);
        return AppTestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
    }

    String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was made or the latest one is closed, so a check after a
        // dismissed dialog cannot pass by mistake.
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(2131297256)).getText().toString() : null;
    }

    @Test
    public void withoutProTheConverterAndImportShowTheProDialogAndNoCollectionOffersACover() {
        MainActivity activity = start();
        BookFile2 file = new BookFile2("x");
        file.addPath(book.getPath());
        // Without Pro, asking for the converter shows a Pro dialog instead of the format choice.
        activity.showConvertDialog(file);
        assertEquals(activity.getString(2131886592), dialogTitle());
        // Dismissed so dialogTitle only returns a title if the task below opens a new dialog.
        ActionController.getInstance().dismissDialog(activity);
        // the menu item of import (MainTask 1)
        new MainTask(activity, (byte) 1).run();
        assertEquals(activity.getString(2131886588), dialogTitle());
        // the custom cover belongs to a collection, and the collections tab is there with Pro only
        assertFalse(activity.bookService.sections.containsKey(ContentType.COLLECTIONS));
    }

    @Test
    public void convertedPagesAreSelectedExportedSharedAndDeletedOnLeaving() {
        MainActivity activity = start();
        // The convert layout is inflated and filled in directly, reaching the conversion without
        // going through showConvertDialog.
        View dialog = LayoutInflater.from(activity).inflate(R.layout.dialog_convert, null);
        ((RadioGroup) dialog.findViewById(R.id.format_group)).check(R.id.format_png);
        new ConvertClickListener(ActionController.getInstance(), dialog.findViewById(R.id.format_group),
                (SeekBar) dialog.findViewById(R.id.quality_bar), "book", book.getPath()).onClick(null);
        AppTestSupport.idle();
        File images = new File(activity.getFilesDir(), "images/book");
        // One PNG per page, numbered from 0, under filesDir/images/book; the listing is sorted
        // because File.list has no set order.
        assertEquals(Arrays.asList("0.png", "1.png", "2.png"), sorted(images.list()));
        // The finished conversion switches to the converter screen, number 11.
        assertEquals(11, activity.currentView);
        RecyclerView grid = activity.binding.converterPanel.pagesList;
        assertEquals(3, grid.getAdapter().getItemCount());
        PageImageAdapter pages = (PageImageAdapter) grid.getAdapter();
        // Every page starts selected; the run button toggles between none and all.
        assertEquals(3, pages.getSelectedPages().size());
        activity.binding.toolbar.converterRunButton.performClick();
        assertEquals(0, pages.getSelectedPages().size());
        activity.binding.toolbar.converterRunButton.performClick();
        assertEquals(3, pages.getSelectedPages().size());
        activity.binding.toolbar.converterClearButton.performClick();
        // The export is written to a folder in external storage named after the book.
        AppTestSupport.idle();
        File export = new File(Environment.getExternalStorageDirectory(), "Comic Reader Images/book");
        assertEquals(Arrays.asList("0.png", "1.png", "2.png"), sorted(export.list()));
        activity.binding.toolbar.converterOpenButton.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // The open button shares every selected page in a single intent.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Leaving the screen removes the whole images folder, not just this book's subfolder.
        assertFalse(new File(activity.getFilesDir(), "images").exists());
    }

    static java.util.List<String> sorted(String[] names) {
        // Sorts the array in place and returns a list backed by it.
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    @Test
    public void aPickedPictureIsCroppedAndSavedAsTheCollectionCover() throws Exception {
        MainActivity activity = start();
        BookCollection collection = new BookCollection("Mine");
        // The collection is added to the list directly, so it exists without going through the UI.
        activity.bookCollections.bookCollections.add(collection);
        activity.bookOpener.show(collection.getId());
        ShadowDialog.getLatestDialog().findViewById(R.id.panel_cover).performClick();
        // The cover panel starts an image picker for a result, which is answered with a 200x300
        // PNG.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(activity.getCacheDir(), "picture.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        CropImageView crop = activity.binding.coverCropper.binding.cropImageView;
        // The crop view loads the picture asynchronously, so the test waits until it reports the
        // image's rectangle.
        for (int i = 0; i < 20 && crop.getWholeImageRect() == null; i++) AppTestSupport.idle();
        assertEquals(16, activity.currentView);
        activity.binding.coverCropper.findViewById(R.id.crop_save).performClick();
        // The cover file is keyed by "collection_" plus the collection id.
        File cover = BookFiles.getCoverFile(activity, "collection_" + collection.getId());
        for (int i = 0; i < 20 && activity.currentView == 16; i++) AppTestSupport.idle();
        assertTrue(cover.exists());
        // Saving the crop returns to the main screen, number 2.
        assertEquals(2, activity.currentView);
    }

    @Test
    public void sharingABookSendsItThroughTheFileProvider() {
        MainActivity activity = start();
        activity.startShareTask(book.getPath());
        AppTestSupport.idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI goes through the FileProvider whose authority is the package name plus
        // ".provider".
        assertEquals("ru.quavilio.comic_book_magazine_reader_cbr_cbz.provider", uri.getAuthority());
        assertEquals("application/vnd.comicbook+zip", sent.getType());
    }

    @Test
    public void deletingABookRemovesTheFileAndTheBook() throws Exception {
        // the app's own folder, which every scan walks
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Comic Reader Downloads");
        folder.mkdirs();
        byte[][] entries = ComicDocumentTest.entries();
        // Changing one entry gives this file a SHA-1 different from book.cbz, so it is found as a
        // separate book.
        entries[1] = "another book".getBytes();
        File file = ComicDocumentTest.cbz(new File(folder, "mine.cbz"), entries);
        MainActivity activity = start();
        String sha1 = BookFiles.sha1OfFile(file.getPath());
        // the scan runs on the IO dispatcher, which idle() doesn't watch
        for (int i = 0; i < 20 && activity.bookCollections.findBookBySha1(sha1) == null; i++) AppTestSupport.idle();
        BookFile2 found = activity.bookCollections.findBookBySha1(sha1);
        // With action code 5, the listener deletes the file before onClick returns, as the next
        // line checks.
        new DispatchingClickListener(ActionController.getInstance(), found.getSha1(), file.getPath(), (byte) 5).onClick(null);
        assertFalse(file.exists());
        // the media scanner's answer, which Robolectric's scanner records but never sends
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        new ScanCompletedListener(activity, found.getSha1(), file.getPath()).onScanCompleted(file.getPath(), null);
        AppTestSupport.idle();
        // Once the scan is reported complete, the book is gone from the collections.
        assertEquals(null, activity.bookCollections.findBookBySha1(found.getSha1()));
    }

    @Test
    public void anImportedFileLandsInTheTargetFolderAndOpens() throws Exception {
        MainActivity activity = start();
        File folder = new File(activity.getFilesDir(), "Comic Reader Downloads");
        folder.mkdirs();
        // The importer runs on the book loader's executor, the same path the app uses.
        FileImporter importer = new FileImporter(App.bookLoader);
        importer.listener = new ImportListener(activity);
        importer.displayName = "book.cbz";
        importer.sourcePath = book.getPath();
        importer.targetDirectory = folder.getPath();
        App.bookLoader.executorHolder.executor.execute(importer::importFile);
        AppTestSupport.idle();
        assertTrue(new File(folder, "book.cbz").exists());
        // After copying, the imported book opens in the reader, screen 3, once the posted work
        // runs.
        for (int i = 0; i < 20 && activity.currentView != 3; i++) AppTestSupport.idle();
        assertEquals(3, activity.currentView);

        // a source with no extension in a folder with a dot keeps its own name
        File dotted = new File(book.getParentFile(), "my.books/comic");
        dotted.getParentFile().mkdirs();
        java.nio.file.Files.copy(book.toPath(), dotted.toPath());
        // Only sourcePath changes; displayName and targetDirectory keep the values set above.
        importer.sourcePath = dotted.getPath();
        App.bookLoader.executorHolder.executor.execute(importer::importFile);
        AppTestSupport.idle();
        assertTrue(new File(folder, "comic").exists());
    }
}
