package io.github.obriza.androidfilepicker.storage;

import android.os.Parcel;
import android.os.Parcelable;

import creator.StorageBeanCreator;

/**
 * Represents file object which contains file path, file name, directory flag,
 * file size, modified date of file.
 */
public class StorageBean implements Parcelable {

  public String path; // contains file path
  public String name; // contains file name
  public boolean isDirectory; // true, if it's directory, false if it's not
  public long size; // contains file size
  public long lastModified; // contains file modified date

  /**
   * Any reader of this parcel must take the fields in this exact order: path, name, directory
   * byte, size, last modified. Reordering either side shifts every later value.
   */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.path);
    dest.writeString(this.name);
    // The flag is stored as one byte, 1 for true and 0 for false.
    dest.writeByte(this.isDirectory ? ((byte) 1) : ((byte) 0));
    dest.writeLong(this.size);
    dest.writeLong(this.lastModified);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<StorageBean> CREATOR =
      new StorageBeanCreator(6);
}
