package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * After a deleted book file was rescanned (DispatchingClickListener 5), its path leaves the book
 * lists; a book whose last path it was leaves them too.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final MainActivity activity;
    public final String sha1;
    public final String path;

    public ScanCompletedListener(MainActivity activity, String sha1, String path) {
        this.activity = activity;
        this.sha1 = sha1;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        activity.runOnUiThread(() -> {
            for (int type = 1; type <= 3; type++) {
                activity.bookCollections.removePathFromBook(type, sha1, path);
            }
        });
    }
}
