package unnamed;

import androidx.activity.OnBackPressedCallback;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** The activity's back-press callbacks; kind picks the case. */
public final class CallbackList extends OnBackPressedCallback {
    public final MainActivity activity;
    public final byte kind;

    public CallbackList(MainActivity activity, byte kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            default:
                // System back: every screen goes back one step, a reader opened from another app
                // returns to it.
                activity.handleBack(true);
        }
    }
}
