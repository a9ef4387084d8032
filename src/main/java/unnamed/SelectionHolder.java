/*
 * A Parcelable holding a label, a flag, a count and a list of items, written behind a size prefix.
 * Its describeContents combines the flags of every parcelable item, including items inside nested
 * collections.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.List;

public final class SelectionHolder implements Parcelable {
    public static final Parcelable.Creator<SelectionHolder> CREATOR = new CreatorFactory(15);
    public String label;
    public int count;
    public List items;
    public boolean flagged = false;

    /**
     * ORs the describeContents of every Parcelable found, recursing into collections; null and
     * other values add 0. For example, a list whose one item reports CONTENTS_FILE_DESCRIPTOR
     * yields that flag.
     */
    public static int describeContents2(Object value) {
        int flags = 0;
        if (value != null) {
            if (value instanceof Collection) {
                for (Object element : (Collection) value) {
                    flags |= describeContents2(element);
                }
                return flags;
            }
            if (value instanceof Parcelable) {
                return ((Parcelable) value).describeContents();
            }
        }
        return 0;
    }

    @Override
    public final int describeContents() {
        return describeContents2(this.items);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A placeholder int is written first. After the fields it is overwritten with the block's
        // total byte size, placeholder included, and the position returns to the end. For example,
        // 40 bytes of fields store 44. A reader must take the fields in this order: label, flag,
        // count, items.
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(0);
        parcel.writeString(this.label);
        parcel.writeInt(this.flagged ? 1 : 0);
        parcel.writeInt(this.count);
        parcel.writeTypedList(this.items);
        int dataPosition2 = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition2 - dataPosition);
        parcel.setDataPosition(dataPosition2);
    }
}
