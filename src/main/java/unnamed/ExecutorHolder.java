/*
 * Holds one cached thread pool that reuses idle threads or starts new ones.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public final ExecutorService executor = Executors.newCachedThreadPool();
}
