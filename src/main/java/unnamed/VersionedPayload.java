/*
 * Holds a version number and a byte array and writes them into a Parcel as one framed object with
 * field ids 1 and 2. CREATOR handles reading it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedPayload extends BaseParcelable {
    public static final Parcelable.Creator<VersionedPayload> CREATOR = new ParcelCreator((byte) 4);
    public final int version;
    public final byte[] data;

    public VersionedPayload(int version, byte[] data) {
        this.version = version;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here is needed by endObject to close the frame.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Field 1 is declared as 4 bytes, which fits the single int written next.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeBytes(parcel, 2, this.data);
        ParcelWriter.endObject(parcel, start);
    }
}
