package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public final class AppUtils {

    /** Keeps the current orientation until the activity requests another one. */
    public static void lockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }
}
