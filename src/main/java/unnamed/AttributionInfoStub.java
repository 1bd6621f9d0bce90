/*
 * Binder stub that serves attribution info. asInterface returns the local implementation when the
 * binder lives in this process, and otherwise wraps the binder in a proxy. onTransact answers two
 * transaction codes by writing the text or the resource list into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AttributionInfoStub extends StubBase implements AttributionInterface {

    public static AttributionInterface asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // An object found here is returned directly, so calls within the process skip the proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        if (queryLocalInterface instanceof AttributionInterface) {
            return (AttributionInterface) queryLocalInterface;
        }
        return new AttributionProxy(iBinder);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Code 2 writes the text and code 3 writes the resourceId list; any other code returns
        // false and is not handled.
        if (i != 2) {
            if (i != 3) {
                return false;
            }
            // The cast requires every concrete subclass to be an AttributionInfoImpl.
            AttributionInfoImpl info = (AttributionInfoImpl) this;
            // The no-exception status is written before the payload, which is the order the reply
            // reader expects.
            parcel2.writeNoException();
            parcel2.writeList(info.resourceId);
        } else {
            AttributionInfoImpl info2 = (AttributionInfoImpl) this;
            parcel2.writeNoException();
            parcel2.writeString(info2.text);
        }
        return true;
    }

    public AttributionInfoStub(String str) {
        super(str);
    }
}
