package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** The activity a book list reports its clicks and states to. */
public final class BookListListener {
    public final MainActivity activity;

    public BookListListener(MainActivity activity) {
        this.activity = activity;
    }
}
