package com.amazon.knight.ecs.cv;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Event with timing, people and three state flags, sent across binder.
 */
public class CVEvent implements Parcelable {
    public static final Parcelable.Creator<CVEvent> CREATOR = new Parcelable.Creator<CVEvent>() { // from class: com.amazon.knight.ecs.cv.CVEvent.1
        @Override // android.os.Parcelable.Creator
        public final CVEvent createFromParcel(Parcel parcel) {
            // Reads in exactly the order writeToParcel writes; reordering either side shifts every
            // later field.
            String title = parcel.readString();
            String subtitle = parcel.readString();
            long startMillis = parcel.readLong();
            long endMillis = parcel.readLong();
            long firstSeenMillis = parcel.readLong();
            long lastSeenMillis = parcel.readLong();
            ArrayList people = new ArrayList();
            // Person's class loader lets readList rebuild the elements; the list starts empty
            // because readList appends.
            parcel.readList(people, Person.class.getClassLoader());
            // Each boolean travels as one byte, and only bit 0 is read.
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

    CVEvent(String str, String str2, long j, long j2, long j3, long j4, ArrayList list, boolean z, boolean z2, boolean z3) {
        this.title = str;
        this.subtitle = str2;
        this.startMillis = j;
        this.endMillis = j2;
        this.firstSeenMillis = j3;
        this.lastSeenMillis = j4;
        // Keeps the caller's list itself, not a copy.
        this.people = list;
        this.isActive = z;
        this.isDismissed = z2;
        this.isHidden = z3;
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
        // Each element is written with its own type, so Person entries go as Parcelables.
        parcel.writeList(this.people);
        parcel.writeByte(this.isActive ? (byte) 1 : 0);
        parcel.writeByte(this.isDismissed ? (byte) 1 : 0);
        parcel.writeByte(this.isHidden ? (byte) 1 : 0);
    }
}
