package unnamed;

import android.util.Log;

/** The app's log: reading steps, and failures under an ISSUE-... code. */
public final class AppLogger {
    private static final String TAG = "ComicReader";

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logError(ErrorEvent event, String code) {
        Log.e(TAG, code + ": " + event.getMessage(), event.getCause());
    }
}
