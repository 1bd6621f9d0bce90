package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** The activity FileImporter reports to (ImportCallback, OpenBookTask 3); dropped in onDestroy. */
public final class ImportListener {
    public final MainActivity activity;

    public ImportListener(MainActivity activity) {
        this.activity = activity;
    }
}
