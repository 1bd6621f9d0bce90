package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** Posted by switchScreen: shows the automatic review prompt of the given kind (code 1). */
public final class DelayedDialogTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public DelayedDialogTask(MainActivity activity, int kind, byte action) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            ActionController.getInstance().showReviewPrompt(activity, kind, false);
        }
    }
}
