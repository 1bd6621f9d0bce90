/*
 * Shared semaphore constants: four Sentinel markers, each created under its own name, and two int
 * settings read through SystemProps from named system properties.
 */
package unnamed;

public abstract class SemaphoreConfig {
    public static final Sentinel PERMIT = new Sentinel("PERMIT", (byte) 5);
    public static final Sentinel TAKEN = new Sentinel("TAKEN", (byte) 5);
    public static final Sentinel BROKEN = new Sentinel("BROKEN", (byte) 5);
    public static final Sentinel CANCELLED = new Sentinel("CANCELLED", (byte) 5);

    public static final int SEGMENT_SIZE = SystemProps.getSystemIntProperty(16, "kotlinx.coroutines.semaphore.segmentSize", 12);
    public static final int MAX_SPIN_CYCLES = SystemProps.getSystemIntProperty(100, "kotlinx.coroutines.semaphore.maxSpinCycles", 12);
}
