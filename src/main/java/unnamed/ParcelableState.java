/*
 * Parcelable holder of string lists, typed items, a position and a title. writeToParcel writes all
 * eight fields in a fixed order, and a reader must follow that order field by field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableState implements Parcelable {

  public static final Parcelable.Creator<ParcelableState> CREATOR = new l2((byte) 7);

  public ArrayList titles;
  public ArrayList paths;
  public sa[] items;
  public int position;
  public String title;
  public ArrayList tags;
  public ArrayList pages;
  public ArrayList bookmarks;

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeStringList(this.titles);
    parcel.writeStringList(this.paths);
    // writeTypedArray and writeTypedList write each element with the given flags, so items, pages
    // and bookmarks must hold Parcelable elements.
    parcel.writeTypedArray(this.items, i);
    parcel.writeInt(this.position);
    parcel.writeString(this.title);
    parcel.writeStringList(this.tags);
    parcel.writeTypedList(this.pages);
    parcel.writeTypedList(this.bookmarks);
  }
}
