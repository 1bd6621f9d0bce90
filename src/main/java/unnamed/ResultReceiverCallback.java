/*
 * Binder interface that delivers one CallbackResult through dispatch.
 */
package unnamed;

import android.os.IInterface;

public interface ResultReceiverCallback extends IInterface {
    void dispatch(CallbackResult result);
}
