/*
 * Parcelable record of two ints, two strings and flags, written in a tagged layout. writeToParcel
 * opens an object with ParcelWriter, writes each field under a numbered id, and closes it with the
 * start position that beginObject returned. Ints get a header with size 4 before the raw value,
 * and strings go through writeString with their id. Reading is left to the shared
 * MultiplexCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedInfo extends BaseParcelable {
    public static final Parcelable.Creator<VersionedInfo> CREATOR = new MultiplexCreator((byte) 7);
    public final int major;
    public final int minor;
    public final String name;
    public final String value;
    public final int flags;

    /**
     * The constructor takes flags third, but it is written under field id 5, after name and value.
     */
    public VersionedInfo(int major, int minor, int flags, String name, String value) {
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.major);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.minor);
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.writeString(parcel, 4, this.value);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.flags);
        // finishObject must get the exact start position from beginObject, so every field write
        // stays between the two calls.
        ParcelWriter.finishObject(parcel, start);
    }
}
