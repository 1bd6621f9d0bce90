/*
 * Client-side binder proxy for the remote banner callback: sendResult writes the result into an
 * obtained parcel and sends it as transaction code 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class BannerCallbackProxy extends BinderProxy implements BannerCallback {
    public BannerCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", (byte) 4);
    }

    @Override
    public final void sendResult(CallbackResult callbackResult) {
        Parcel reply = obtainParcel();
        ParcelUtils.writeParcelable(reply, callbackResult);
        transact(reply, 3);
    }
}
