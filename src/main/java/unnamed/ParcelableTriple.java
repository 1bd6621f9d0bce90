/*
 * Wraps a version code and two parcelable values for passing through a Parcel, written as numbered
 * fields 1 to 3 inside an enclosing header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTriple extends BaseParcelable {

    public final Callback config;
    public final int versionCode;
    public final AccountPayload options;

    public ParcelableTriple(int versionCode, Callback config, AccountPayload options) {
        this.versionCode = versionCode;
        this.config = config;
        this.options = options;
    }

    public static final Parcelable.Creator<ParcelableTriple> CREATOR = new ParcelableCreator((byte) 21);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here goes to finishHeader, so the header's size can be filled in
        // after all fields are written.
        int before = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        ParcelWriter.writeParcelable(parcel, 2, config, flags);
        ParcelWriter.writeParcelable(parcel, 3, options, flags);
        ParcelWriter.finishHeader(parcel, before);
    }
}
