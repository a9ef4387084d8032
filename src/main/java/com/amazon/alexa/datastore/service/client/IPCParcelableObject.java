/*
 * Wraps a single arbitrary value so it can cross Binder IPC. writeToParcel writes the value with
 * Parcel.writeValue, which tags its type, and CREATOR reads it back with readValue.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Parcel;
import android.os.Parcelable;

public class IPCParcelableObject implements Parcelable {
    public static final Parcelable.Creator<IPCParcelableObject> CREATOR = new Parcelable.Creator<IPCParcelableObject>() {

        @Override
        public IPCParcelableObject createFromParcel(Parcel parcel) {
            // The class loader of Object is used to resolve the tagged type when the value is
            // rebuilt.
            return new IPCParcelableObject(parcel.readValue(Object.class.getClassLoader()));
        }

        @Override
        public IPCParcelableObject[] newArray(int i) {
            return new IPCParcelableObject[i];
        }
    };
    private Object value;

    public IPCParcelableObject(Object object) {
        this.value = object;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.value);
    }
}
