/*
 * Parcelable holding a title, a subtitle and a list of items; it is written with a length prefix
 * that records the payload size ahead of the payload.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

public final class ParcelableTextList implements Parcelable {
    public static final Parcelable.Creator<ParcelableTextList> CREATOR = new CreatorFactory(12);
    public String title;
    public String subtitle;
    public ArrayList items;

    /**
     * Ors together the content flags of a value: a collection contributes the union of its
     * elements' flags, recursing into nested collections, a Parcelable contributes its own flags,
     * and null or anything else contributes 0.
     */
    public static int describeContentsOf(Object obj) {
        if (obj == null) {
            return 0;
        }
        if (obj instanceof Collection) {
            int flags = 0;
            for (Object obj2 : (Collection) obj) {
                flags |= describeContentsOf(obj2);
            }
            return flags;
        }
        if (obj instanceof Parcelable) {
            return ((Parcelable) obj).describeContents();
        }
        return 0;
    }

    @Override
    public final int describeContents() {
        return describeContentsOf(this.items);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes a length prefix placeholder, then patches it with the payload size
        int iDataPosition = parcel.dataPosition();
        parcel.writeInt(0);
        parcel.writeString(this.title);
        String str = this.subtitle;
        parcel.writeString(str);
        parcel.writeTypedList(this.items);
        int iDataPosition2 = parcel.dataPosition();
        parcel.setDataPosition(iDataPosition);
        // The recorded length includes the four-byte prefix itself: starting at 100 and ending at
        // 160 writes 60.
        parcel.writeInt(iDataPosition2 - iDataPosition);
        // Moves the cursor back to the end, so later writes append after this object instead of
        // overwriting it.
        parcel.setDataPosition(iDataPosition2);
    }
}
