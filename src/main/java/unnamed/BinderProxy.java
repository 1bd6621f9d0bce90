/*
 * Gives the base binder proxy the IInterface type and hands binder, descriptor and kind straight
 * to it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy extends BaseBinderProxy implements IInterface {
  public BinderProxy(IBinder binder, String descriptor, byte kind) {
    super(binder, descriptor, kind);
  }
}
