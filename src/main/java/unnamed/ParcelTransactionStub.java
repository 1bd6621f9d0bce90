/*
 * Binder stub that gives codes 1 and 2 an empty success reply and returns false for any other
 * code. Its service callbacks do nothing.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelTransactionStub
extends BinderStub implements ServiceCallback {
    @Override
    public final boolean handleTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // Code 2 carries one int, which is read and discarded before the parcel is checked for
            // leftover data.
            parcel.readInt();
            ParcelChecks.ensureConsumed(parcel);
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onDisconnect() {
    }

    @Override
    public final void onError(int error) {
    }

    public ParcelTransactionStub(String descriptor) {
        super(descriptor);
    }
}
