package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * Receives the results of ShareFileTask on the main thread and sends the files once the last of
 * pending has come: one file as ACTION_SEND, several (a collection's, MenuClickListener 0) as
 * ACTION_SEND_MULTIPLE.
 */
public final class ShareListener {
    public final MainActivity activity;
    public int pending = 1;
    public final ArrayList<Uri> uris = new ArrayList<>();
    public String mimeType;

    public ShareListener(MainActivity activity) {
        this.activity = activity;
    }

    /** uri is null when the file could not be prepared. */
    public final void onResult(Uri uri, String mimeType) {
        if (uri != null) {
            uris.add(uri);
            // Files of different types go out as any type.
            this.mimeType = this.mimeType == null || this.mimeType.equals(mimeType) ? mimeType : "*/*";
        }
        if (--pending > 0) {
            return;
        }
        activity.setRequestedOrientation(-1);
        activity.hideProgress();
        if (uris.isEmpty()) {
            UiUtils.showToast(activity, R.string.share_story_unavailable_app, 1);
            return;
        }
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setType(this.mimeType);
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
