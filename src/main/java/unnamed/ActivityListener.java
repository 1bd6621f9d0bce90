package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** The activity the collection panel acts on. */
public final class ActivityListener {
    public final MainActivity activity;

    public ActivityListener(MainActivity activity) {
        this.activity = activity;
    }
}
