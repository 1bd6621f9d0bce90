package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.PageImage;

/**
 * The converter's page export (MenuActionListener 21): the selected pages of directory, copied by
 * ShareRunnable. A result that comes while no callback is set (the activity is paused) waits in
 * errorPending or donePending until setCallback hands it over.
 */
public final class ShareTask {
    public WeakReference<Context> activityRef;
    public BookLoader loader;
    public String directory;
    public ArrayList<PageImage> pages;
    public OnboardingListener callback;
    public String exportPath;
    public boolean cancelled;
    public boolean completed;
    public boolean errorPending;
    public boolean donePending;

    public final void setCallback(OnboardingListener callback) {
        this.callback = callback;
        if (errorPending) {
            errorPending = false;
            new ShareRunnable(this, (byte) 1).run();
        }
        if (donePending) {
            donePending = false;
            new ShareRunnable(this, (byte) 3).run();
        }
    }
}
