/*
 * Carries an account, an optional binder for an account accessor and two flags through a Parcel,
 * written as numbered fields inside a framed object. writeToParcel opens the object header, writes
 * fields 1 to 5 in order, and then closes the header at the position it recorded. The equals
 * method compares the account and the accessors obtained from the two binders.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class hf1 extends BaseParcelable {
    /**
     * Shared ParcelableCreator, selected by the value 24, that reads instances of this type back
     * from a parcel.
     */
    public static final Parcelable.Creator<hf1> CREATOR = new ParcelableCreator((byte) 24);
    public final cm account;

    public final int versionCode;
    public final IBinder accountAccessorBinder;
    public final boolean requireSession;
    public final boolean tokenRequired;

    /**
     * Stores the values as given; accountAccessorBinder may be null, which equals handles.
     */
    public hf1(int versionCode, IBinder accountAccessorBinder, cm account, boolean requireSession, boolean tokenRequired) {
        this.versionCode = versionCode;
        this.accountAccessorBinder = accountAccessorBinder;
        this.account = account;
        this.requireSession = requireSession;
        this.tokenRequired = tokenRequired;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Records where the object starts, so finishObjectHeader can close the frame there after
        // all fields are written.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each int-sized field gets a header with its field number and a size of 4 bytes before
        // its value.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeBinder(parcel, 2, this.accountAccessorBinder);
        ParcelWriter.writeParcelable(parcel, 3, this.account, flags);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // The booleans are written as ints, 1 for true and 0 for false, as fields 4 and 5.
        parcel.writeInt(this.requireSession ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.tokenRequired ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    /**
     * Equality depends only on the account and the accessor; versionCode and both flags are
     * ignored. A null argument gives false and the same instance gives true.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (this != obj) {
                if (!(obj instanceof hf1)) {
                    return false;
                }
                hf1 other = (hf1) obj;
                if (!this.account.equals(other.account)) {
                    return false;
                }
                w70 otherAccessor = null;
                IBinder binder = this.accountAccessorBinder;
                w70 accessor;
                // A null binder gives a null accessor, so two objects without binders match on
                // this part.
                if (binder == null) {
                    accessor = null;
                } else {
                    int stubId = AccountAccessorStub.stubId;
                    // A local implementation of the accessor interface is used directly; any other
                    // binder is wrapped in an InterfaceProxy with the same descriptor.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    accessor = localInterface instanceof w70 ? (w70) localInterface
                            : new InterfaceProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 1);
                }
                IBinder otherBinder = other.accountAccessorBinder;
                if (otherBinder != null) {
                    int otherStubId = AccountAccessorStub.stubId;
                    IInterface otherInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    otherAccessor = otherInterface instanceof w70 ? (w70) otherInterface
                            : new InterfaceProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 1);
                }
                // ObjectsUtil.equal compares the two accessors, either of which may be null.
                if (!ObjectsUtil.equal(accessor, otherAccessor)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}
