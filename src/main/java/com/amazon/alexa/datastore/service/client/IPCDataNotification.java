/*
 * Carries a single string, the changed data store URI, across binder; writeToParcel and CREATOR
 * write and read just that string.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A data change notification sent to an {@link IPCDataNotificationListener}: the data store URI
 * whose data changed.
 */
public class IPCDataNotification implements Parcelable {
    public static final Parcelable.Creator<IPCDataNotification> CREATOR = new Parcelable.Creator<IPCDataNotification>() {
        @Override
        public IPCDataNotification createFromParcel(Parcel parcel) {
            // Reads the one string that writeToParcel wrote; a null URI round-trips as null.
            return new IPCDataNotification(parcel.readString());
        }

        @Override
        public IPCDataNotification[] newArray(int size) {
            return new IPCDataNotification[size];
        }
    };

    /**
     * Set at construction and never changed afterwards.
     */
    private final String uri;

    public IPCDataNotification(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uri);
    }
}
