/*
 * Parcelable holding two ints, a string and a long. They are written as one header-framed object
 * whose fields carry tags 1 to 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelData extends BaseParcelable {
    public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelCreator((byte) 19);
    public final int major;
    public final int minor;
    public final String label;
    public final long timestamp;

    public ParcelData(int major, int minor, long timestamp, String label) {
        this.major = major;
        this.minor = minor;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is handed to finishObjectHeader, which completes the object
        // header once all fields are written.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each fixed-size field is preceded by a header with its field number and byte size: 4 for
        // an int, 8 for the long.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(major);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(minor);
        // The label is written as field 3 before the timestamp, although the constructor takes the
        // timestamp first.
        ParcelWriter.writeString(parcel, 3, label);
        ParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(timestamp);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
