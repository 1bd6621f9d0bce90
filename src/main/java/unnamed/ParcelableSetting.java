/*
 * Parcelable value holding a name, label, count and enabled flag, written in a field-numbered
 * layout through ParcelWriter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSetting extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableSetting> CREATOR = new ParcelableCreators((byte) 7);
    public final int count;
    public final boolean enabled;
    public final String label;
    public final String name;

    public ParcelableSetting(String str, int i, String str2, boolean z) {
        this.name = str;
        this.enabled = z;
        this.count = i;
        this.label = str2;
    }

    /**
     * Field ids run name 1, enabled 2, count 3, label 4, which differs from the constructor's
     * argument order (name, count, label, enabled). The start returned by beginObject must be
     * passed to finishObject.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeString(parcel, 4, this.label);
        ParcelWriter.finishObject(parcel, start);
    }
}
