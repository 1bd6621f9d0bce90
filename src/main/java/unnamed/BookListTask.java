package unnamed;

import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/**
 * A check of the library's files (BookListRunnable): copies of the books, the executors it runs on,
 * and the callback told of the paths that no longer exist (null once a newer check replaced it).
 */
public final class BookListTask {
    public final BookLoader loader;
    public final ArrayList<BookFile2> books = new ArrayList<>();
    public MainListener callback;

    public BookListTask(BookLoader loader) {
        this.loader = loader;
    }
}
