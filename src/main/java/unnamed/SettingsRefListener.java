package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** Reference from the dialogs and lists back to the activity, set while it is resumed. */
public final class SettingsRefListener {
    public final MainActivity activity;

    public SettingsRefListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void showMessage(int resId) {
        activity.showInfoMessage(resId);
    }
}
