package unnamed;

import android.content.Intent;
import android.net.Uri;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** Receives the result of ShareFileTask on the main thread and sends the file. */
public final class ShareListener {
    public final MainActivity activity;

    public ShareListener(MainActivity activity) {
        this.activity = activity;
    }

    /** uri is null when the file could not be prepared. */
    public final void onResult(Uri uri, String mimeType) {
        activity.setRequestedOrientation(-1);
        activity.hideProgress();
        if (uri == null) {
            UiUtils.showToast(activity, R.string.share_story_unavailable_app, 1);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
