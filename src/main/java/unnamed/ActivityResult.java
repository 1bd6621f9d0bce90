/*
 * Holds an activity result (request code, result code, returned Intent) in final fields and writes
 * them to a Parcel as one header-framed record with three numbered fields.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult extends BaseParcelable {
  /**
   * Unparcelling goes through the shared ParcelableCreator, chosen by its byte argument.
   */
  public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelableCreator((byte)18);
  public final int requestCode;
  public final int resultCode;
  public final Intent data;

  public ActivityResult(int requestCode, int resultCode, Intent data) {
    this.requestCode = requestCode;
    this.resultCode = resultCode;
    this.data = data;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // beginHeader returns the position that finishHeader needs to close the record, so every field
    // write must come between those two calls.
    int headerPosition = ParcelWriter.beginHeader(out, 20293);
    // Field 1 declares a 4-byte payload to match the single int written after it.
    ParcelWriter.writeHeader(out, 1, 4);
    int requestCode = this.requestCode;
    out.writeInt(requestCode);
    ParcelWriter.writeHeader(out, 2, 4);
    int resultCode = this.resultCode;
    out.writeInt(resultCode);
    Intent data = this.data;
    // The Intent becomes field 3, and the caller's flags are passed through unchanged.
    ParcelWriter.writeParcelable(out, 3, data, flags);
    ParcelWriter.finishHeader(out, headerPosition);
  }
}
