/*
 * Holds an upcoming item as a parcelable value: its item name, its artist name and a list of
 * display-time entries. writeToParcel and the Parcel constructor must handle the three fields in
 * the same order: item name, artist name, then the list. equals and hashCode cover the same three
 * fields.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UpNextItem implements Parcelable {
    private final ArrayList<DisplayTimeInfo> displayTimeInfoList;
    private final String artistName;
    private final String itemName;

    public static final Parcelable.Creator CREATOR;

    // The creator is built here and kept in the CREATOR field.
    static {
        CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel in) {
                // Unparcelling goes through the package-private constructor, which reads the
                // fields in writeToParcel's order.
                return new UpNextItem(in);
            }

            @Override
            public final Object[] newArray(int size) {
                return new UpNextItem[size];
            }
        };
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof UpNextItem)) {
            return false;
        }
        UpNextItem otherUpNextItem = (UpNextItem) o;
        // The fields are compared in order through EqualsHelper.areEqual, and && stops at the
        // first pair that does not match.
        return EqualsHelper.areEqual(otherUpNextItem.itemName, this.itemName)
                && EqualsHelper.areEqual(otherUpNextItem.artistName, this.artistName)
                && EqualsHelper.areEqual(otherUpNextItem.displayTimeInfoList, this.displayTimeInfoList);
    }

    @Override
    public final int hashCode() {
        // A null field adds nothing and also skips its multiply by 33. Example: with a null item
        // name, artist "a" (hash 97) and a null list, the result is 0 * 33 + 97 = 97.
        int result = 0;
        if (this.itemName != null) {
            result = 0 + this.itemName.hashCode();
        }
        if (this.artistName != null) {
            result = (result * 33) + this.artistName.hashCode();
        }
        if (this.displayTimeInfoList != null) {
            return (result * 33) + this.displayTimeInfoList.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        // The list is printed through its own toString, so the output shows each DisplayTimeInfo
        // as that class formats itself.
        return getClass().getSimpleName() + "[itemName = " + this.itemName + ", artistName = " + this.artistName + ", displayTimeInfoList = " + this.displayTimeInfoList + "]";
    }

    UpNextItem(Parcel in) {
        this.itemName = in.readString();
        this.artistName = in.readString();
        // Each list element is rebuilt through DisplayTimeInfo.CREATOR, so DisplayTimeInfo's
        // parcel layout must match what that creator reads.
        this.displayTimeInfoList = in.createTypedArrayList(DisplayTimeInfo.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemName);
        dest.writeString(this.artistName);
        dest.writeTypedList(this.displayTimeInfoList);
    }

}
