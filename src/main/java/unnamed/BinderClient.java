/*
 * Final binder proxy that hands its remote binder, descriptor and kind byte to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends BaseBinderProxy {
   public BinderClient(IBinder remote, String descriptor, byte kind) {
      super(remote, descriptor, kind);
   }
}
