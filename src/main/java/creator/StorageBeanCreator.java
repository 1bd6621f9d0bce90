/*
 * Rebuilds a StorageBean from a Parcel by reading path, name, a directory flag, size and
 * last-modified time in a fixed order, and allocates typed arrays for the Parcelable machinery.
 */
package creator;

import android.os.Parcel;
import android.os.Parcelable;

import io.github.obriza.androidfilepicker.storage.StorageBean;

/** StorageBean.CREATOR (kind 6): reads the fields in the order writeToParcel writes them. */
public final class StorageBeanCreator implements Parcelable.Creator<StorageBean> {
    public final int kind;

    public StorageBeanCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final StorageBean createFromParcel(Parcel source) {
        StorageBean bean = new StorageBean();
        bean.path = source.readString();
        bean.name = source.readString();
        // The flag travels as a single byte, so any nonzero value means a directory.
        bean.isDirectory = source.readByte() != 0;
        bean.size = source.readLong();
        bean.lastModified = source.readLong();
        return bean;
    }

    @Override
    public final StorageBean[] newArray(int size) {
        return new StorageBean[size];
    }
}
