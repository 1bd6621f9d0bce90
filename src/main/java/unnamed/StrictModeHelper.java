package unnamed;

import android.os.StrictMode;

/**
 * Разрешает небезопасный запуск Intent в политике VM.
 */
public abstract class StrictModeHelper {
    /**
     * permitUnsafeIntentLaunch needs API level 31 or higher, so callers must check the level
     * first.
     */
    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
