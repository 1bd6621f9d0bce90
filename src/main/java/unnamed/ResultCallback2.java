/*
 * Callback that receives a CallResult together with a raw List of results.
 */
package unnamed;

import java.util.List;

public interface ResultCallback2 {
    void deliver(CallResult result, List results);
}
