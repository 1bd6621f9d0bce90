package unnamed;

import android.net.Uri;

/** Hands the Uri and mime type prepared by ShareFileTask to its listener (code 4). */
public final class ResultTask implements Runnable {
    public final PanelBinding payload;
    public final Uri uri;
    public final String mimeType;

    public ResultTask(PanelBinding payload, Uri uri, String mimeType, byte action) {
        this.payload = payload;
        this.uri = uri;
        this.mimeType = mimeType;
    }

    @Override
    public final void run() {
        ShareListener listener = payload.listener;
        if (listener != null) {
            listener.onResult(uri, mimeType);
        }
    }
}
