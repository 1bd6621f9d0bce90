/*
 * Client-side proxy that turns billing requests into binder transactions against a remote service.
 * Each method fills a data Parcel from obtainParcel with its arguments in a fixed positional order
 * and sends it under its own transaction code through transactForReply. It then reads an int or a
 * Bundle from the reply and recycles the reply. registerCallback is the exception: it calls the
 * remote binder directly with no reply parcel. Argument order, count and transaction code must
 * match what the remote side reads, or it will decode the wrong fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class BillingServiceProxy extends yd1 implements BillingService {
    public final Bundle getPurchaseData(String str, Bundle bundle, String str2) throws RemoteException {
        Parcel data = obtainParcel();
        // The leading int is a constant here, while getBuyIntent and similar methods take it from
        // the caller as i; in each request it is the first value the remote reads.
        data.writeInt(9);
        data.writeString(str);
        data.writeString(str2);
        int marker = ParcelHelper.marker;
        // presence flag, then the bundle itself
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = transactForReply(data, 902);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // The reply's Bundle is decoded through ParcelHelper.readOptional before the reply is
        // recycled, so nothing may read the reply afterwards.
        Bundle bundle2 = (Bundle) ParcelHelper.readOptional(reply);
        reply.recycle();
        return bundle2;
    }

    public final int getApiVersion(int i, String str, String str2) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(i);
        data.writeString(str);
        data.writeString(str2);
        // Only an int comes back here, read straight from the reply with no Bundle decoding.
        Parcel reply = transactForReply(data, 1);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    public final Bundle getBuyIntent(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(i);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        int marker = ParcelHelper.marker;
        // The bundle must not be null: the flag 1 is written unconditionally and writeToParcel is
        // then called on it.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = transactForReply(data, 11);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = (Bundle) ParcelHelper.readOptional(reply);
        reply.recycle();
        return bundle2;
    }

    public final Bundle getBuyIntentExtra(int i, String str, String str2, Bundle bundle, Bundle bundle2) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(i);
        data.writeString(str);
        data.writeString(str2);
        int marker = ParcelHelper.marker;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        // The two bundles each carry their own flag and must stay in this order, bundle before
        // bundle2, to match the remote's reading order.
        data.writeInt(1);
        bundle2.writeToParcel(data, 0);
        Parcel reply = transactForReply(data, 901);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle3 = (Bundle) ParcelHelper.readOptional(reply);
        reply.recycle();
        return bundle3;
    }

    public final void registerCallback(String str, Bundle bundle, ResultCallback billingServiceCallback) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(25);
        data.writeString(str);
        int marker = ParcelHelper.marker;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        // The callback travels as a binder object, which lets the remote side call back into this
        // process after the one-way call returns.
        data.writeStrongBinder(billingServiceCallback);
        try {
            // one-way call, no reply parcel
            this.remote.transact(2101, data, null, 1);
        } finally {
            // The data parcel is recycled even when transact throws.
            data.recycle();
        }
    }

    public final int consumePurchase(int i, String str, String str2, Bundle bundle) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(i);
        data.writeString(str);
        data.writeString(str2);
        int marker = ParcelHelper.marker;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = transactForReply(data, 10);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    public final Bundle getSkuDetails(String str, Bundle bundle, String str2) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(9);
        data.writeString(str);
        data.writeString(str2);
        int marker = ParcelHelper.marker;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = transactForReply(data, 12);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = (Bundle) ParcelHelper.readOptional(reply);
        reply.recycle();
        return bundle2;
    }

    public final Bundle getPurchases(String str, String str2, String str3) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(3);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        // The null string is still written because the remote reads arguments by position and
        // expects a value in this slot.
        data.writeString(null);
        Parcel reply = transactForReply(data, 3);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelHelper.readOptional(reply);
        reply.recycle();
        return bundle;
    }

    public final Bundle getPurchasesExtra(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(i);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        // The null string here comes before the bundle's flag, so the bundle is read from the slot
        // after it.
        data.writeString(null);
        int marker = ParcelHelper.marker;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = transactForReply(data, 8);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = (Bundle) ParcelHelper.readOptional(reply);
        reply.recycle();
        return bundle2;
    }

    public final Bundle getPurchaseHistory(String str, String str2, String str3) throws RemoteException {
        Parcel data = obtainParcel();
        // Unlike getPurchases, no trailing null string is written, so the two calls differ in
        // layout even though both take three strings.
        data.writeInt(3);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = transactForReply(data, 4);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelHelper.readOptional(reply);
        reply.recycle();
        return bundle;
    }

    /**
     * The binder, descriptor and flag go unchanged to yd1.
     */
    public BillingServiceProxy(IBinder binder, String descriptor, byte flag) {
        super(binder, descriptor, flag);
    }
}
