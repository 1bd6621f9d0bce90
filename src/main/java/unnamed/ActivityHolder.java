package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** Holds the activity for the callbacks that reach it. */
public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
