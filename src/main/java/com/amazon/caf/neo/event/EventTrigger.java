/*
 * Parcels a trigger as its label followed by a nested Parcelable timestamp. CREATOR reads both
 * back in that order.
 */
package com.amazon.caf.neo.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What triggered a {@link NetworkEvent}: a label and the time it happened.
 */
public class EventTrigger implements Parcelable {
    public String label;
    public Parcelable timestamp;

    public static final Parcelable.Creator<EventTrigger> CREATOR = new Parcelable.Creator<EventTrigger>() {
        @Override
        public EventTrigger createFromParcel(Parcel parcel) {
            EventTrigger trigger = new EventTrigger();
            trigger.label = parcel.readString();
            // The timestamp is read with this class's class loader, so its concrete class must be
            // loadable from it. A null timestamp written on the other side comes back as null.
            trigger.timestamp = parcel.readParcelable(EventTrigger.class.getClassLoader());
            return trigger;
        }

        @Override
        public EventTrigger[] newArray(int size) {
            return new EventTrigger[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(label);
        parcel.writeParcelable(timestamp, flags);
    }
}
