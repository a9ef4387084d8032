/*
 * Parcelable event record: title, subtitle, start, end, first-seen and last-seen times in
 * milliseconds, the people involved, and active, dismissed and hidden flags. writeToParcel and
 * CREATOR must handle the fields in the same order. The three booleans each travel as one byte.
 */
package com.amazon.knight.ecs.cv;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CVEvent implements Parcelable {
    public static final Parcelable.Creator<CVEvent> CREATOR = new Parcelable.Creator<CVEvent>() { // from class: com.amazon.knight.ecs.cv.CVEvent.1
        @Override // android.os.Parcelable.Creator
        public final CVEvent createFromParcel(Parcel parcel) {
            String title = parcel.readString();
            String subtitle = parcel.readString();
            long startMillis = parcel.readLong();
            long endMillis = parcel.readLong();
            long firstSeenMillis = parcel.readLong();
            long lastSeenMillis = parcel.readLong();
            ArrayList people = new ArrayList();
            // readList fills the given list in place and needs Person's class loader to rebuild
            // each entry through Person.CREATOR.
            parcel.readList(people, Person.class.getClassLoader());
            // Only the low bit is tested, so any odd byte reads as true; 1 gives true and 2 gives
            // false.
            boolean isActive = (parcel.readByte() & 1) != 0;
            boolean isDismissed = (parcel.readByte() & 1) != 0;
            boolean isHidden = (parcel.readByte() & 1) != 0;
            return new CVEvent(title, subtitle, startMillis, endMillis, firstSeenMillis, lastSeenMillis, people, isActive, isDismissed, isHidden);
        }

        @Override // android.os.Parcelable.Creator
        public final CVEvent[] newArray(int i) {
            return new CVEvent[i];
        }
    };
    private final long endMillis;
    private final long firstSeenMillis;
    private boolean isActive;
    private boolean isDismissed;
    private boolean isHidden;
    private final long lastSeenMillis;
    private final List<Person> people;
    private final String subtitle;
    private final long startMillis;
    private final String title;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * The list is stored by reference without a copy, so later changes to the caller's list show
     * up in this event.
     */
    CVEvent(String title, String subtitle, long startMillis, long endMillis, long firstSeenMillis, long lastSeenMillis, ArrayList people, boolean isActive, boolean isDismissed, boolean isHidden) {
        this.title = title;
        this.subtitle = subtitle;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.firstSeenMillis = firstSeenMillis;
        this.lastSeenMillis = lastSeenMillis;
        this.people = people;
        this.isActive = isActive;
        this.isDismissed = isDismissed;
        this.isHidden = isHidden;
    }

    private CVEvent() {
        throw null;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeLong(this.startMillis);
        parcel.writeLong(this.endMillis);
        parcel.writeLong(this.firstSeenMillis);
        parcel.writeLong(this.lastSeenMillis);
        // The people list goes after the four longs and before the three flag bytes; moving it
        // would break decoding in createFromParcel.
        parcel.writeList(this.people);
        // Writes 1 or 0, which the low-bit test in createFromParcel turns back into the same
        // boolean.
        parcel.writeByte(this.isActive ? (byte) 1 : 0);
        parcel.writeByte(this.isDismissed ? (byte) 1 : 0);
        parcel.writeByte(this.isHidden ? (byte) 1 : 0);
    }
}
