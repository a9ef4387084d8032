/*
 * Parcelable holding two strings, written behind an int header that gives the length of the
 * record.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcel implements Parcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator(3);
    public String first;
    public String second;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int dest) {
        int dataPosition = out.dataPosition();
        // An int placeholder is reserved, the strings are written, and then the placeholder is
        // overwritten with the byte count from the header's start to the end. That count includes
        // the 4-byte header itself. For example, a start at 0 and an end at 40 give 40. The
        // position is then moved back to the end.
        out.writeInt(0);
        out.writeString(this.first);
        out.writeString(this.second);
        int dataPosition2 = out.dataPosition();
        out.setDataPosition(dataPosition);
        out.writeInt(dataPosition2 - dataPosition);
        out.setDataPosition(dataPosition2);
    }
}
