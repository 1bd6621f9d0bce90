package unnamed;

import android.view.View;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** The settings version label's listener: the label shows the app's version, and a tap on it does nothing more. */
public final class VersionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public VersionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
