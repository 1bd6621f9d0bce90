package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.InfoPanel;

/** What a storage scan hands to the activity: the books it finds, and its end. */
public final class CoverCacheListener {
    public final MainActivity activity;

    public CoverCacheListener(MainActivity activity) {
        this.activity = activity;
    }

    /** Found books join the library; with pend they are also listed as new (screen 17). */
    public final void onFilesFound(List<CoverEntry> entries, boolean pend) {
        if (!activity.isFinishing()) {
            activity.bookCollections.addEntries(1, entries, pend);
        }
    }

    /** The files page's panel drops the scanning message, and the covers of the books found are made. */
    public final void onScanFinished(CoverCache scan) {
        if (activity.isFinishing()) {
            return;
        }
        ((InfoPanel) activity.binding.tabsLayout.emptyPanel).hide(true);
        ArrayList<CoverEntry> found = new ArrayList<>(scan.entries);
        if (!found.isEmpty()) {
            BuildersKt.launch(scan.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoverWorker(found, scan, (byte) 2));
        }
    }

    /** The image converter (PageCollector's listener, MainActivity.menuHelper) reports a failure. */
    public final void showMessage(int resId) {
        activity.showInfoMessage(resId);
    }

    /** The image converter has ended: its dialog closes and the activity lets the job go. */
    public final void dismiss() {
        PageCollector collector = activity.pageCollector;
        if (collector != null) {
            collector.dialog.dismiss();
            activity.pageCollector = null;
        }
    }
}
