/*
 * Keeps a Handler on the main looper for posting work to the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
