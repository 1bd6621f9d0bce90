package unnamed;

import java.io.FileNotFoundException;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/** The activity's side of the reader: a book file to open (OpenBookTask 11), or none to show. */
public final class ComicViewerCallback {
    public final MainActivity activity;

    public ComicViewerCallback(MainActivity activity) {
        this.activity = activity;
    }

    /** A file opened from outside the app (intent or shared Uri) goes to the reader. */
    public void onBookLoaded(BookFile2 book) {
        activity.openComic(book, 0, 1);
    }

    /** The reader has no file to open: it shows the error state. */
    public void onNoBook() {
        activity.binding.comicViewer.showError(new FileNotFoundException());
    }
}
