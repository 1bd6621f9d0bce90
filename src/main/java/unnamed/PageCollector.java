package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * A page collection in progress with its dialog and the listener it reports to. The host lets go
 * of both while paused (release) and gives them back on resume.
 */
public final class PageCollector {

    public AlertDialog dialog;
    public CoverCacheListener listener;

    public final void release() {
        listener = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
