/*
 * Static UI helpers: screen size in pixels, and showing a toast from a string resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

public final class UiUtils {

    /**
     * Reads the system Resources, so no Context is needed; the height below comes from the same
     * metrics.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
