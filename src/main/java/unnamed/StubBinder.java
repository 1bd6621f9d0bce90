/*
 * Abstract Binder base that also implements jd3 and IInterface and adds only a zero flag constant.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class StubBinder extends Binder implements jd3, IInterface {
    public static final int DEFAULT_FLAGS = 0;
}
