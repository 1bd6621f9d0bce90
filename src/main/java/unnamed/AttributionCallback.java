/*
 * Binder interface with a single callback that receives attribution data.
 */
package unnamed;

import android.os.IInterface;

public interface AttributionCallback extends IInterface {
    void onAttribution(AttributionData data);
}
