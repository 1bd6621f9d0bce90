package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** The activity that shows the converter's page export result (ShareTask's callback while resumed). */
public final class OnboardingListener {
    public final MainActivity activity;

    public OnboardingListener(MainActivity activity) {
        this.activity = activity;
    }
}
