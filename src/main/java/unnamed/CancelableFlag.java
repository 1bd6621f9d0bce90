/*
 * Holds a task's completion state and exposes it only once the state is marked initialized.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

final public class CancelableFlag {

    public boolean completed = false;
    public boolean started = false;
    public float progress = 0F;
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Returns completed if initialized is set, otherwise the fallback; e.g. when uninitialized
     * with fallback true it returns true, even though completed is false.
     */
    public final synchronized boolean resolveFlag(boolean fallback) {
        if (initialized.get()) {
            return completed;
        } else {
            return fallback;
        }
    }
}
