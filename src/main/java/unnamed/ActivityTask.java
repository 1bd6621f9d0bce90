/*
 * A Runnable carrying a MainActivity and a kind byte, where run acts only for kind 3.
 */
package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** Side-menu actions of the activity; kind 3 switches night mode. */
public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    public final byte kind;

    public ActivityTask(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // NIGHT_MODE reads false when unset; its opposite is passed, so each run requests
                // the other mode.
                MainActivity.setNightMode(!AppSettings.getInstance().preferences.getBoolean("NIGHT_MODE", false));
                break;
        }
    }
}
