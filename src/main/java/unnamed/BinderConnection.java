/*
 * Hands an IBinder, interface token and fallback byte straight to BinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends BinderProxy {
    public BinderConnection(IBinder binder, String interfaceToken, byte transactFallback) {
        super(binder, interfaceToken, transactFallback);

    }

}
