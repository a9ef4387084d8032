/*
 * Parcelable holder for a long value and an int promise. It writes them as a block whose leading
 * int holds the block's length in bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PositionState implements Parcelable {
    public static final Parcelable.Creator<PositionState> CREATOR = new IndexedCreator(22);
    public long value = 0L;
    public int promise = 0;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Size-prefixed block: a placeholder is written first and patched with the block length.
        int start = parcel.dataPosition();
        parcel.writeInt(0);
        parcel.writeLong(value);
        parcel.writeInt(promise);
        int end = parcel.dataPosition();
        // Jump back to the placeholder, overwrite it with the length, then return to end so later
        // writes follow the block.
        parcel.setDataPosition(start);
        // The length includes the prefix itself: 4 bytes for the placeholder int, 8 for the long
        // and 4 for the int give 16.
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
