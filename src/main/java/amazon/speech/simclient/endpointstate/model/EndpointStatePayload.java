/*
 * Wraps an endpoint state's payload as a single string that passes through a Parcel with one
 * writeString and one readString. equals and hashCode depend on that string alone.
 */
package amazon.speech.simclient.endpointstate.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EndpointStatePayload implements Parcelable {
    public static final Parcelable.Creator<EndpointStatePayload> CREATOR = new Parcelable.Creator<EndpointStatePayload>() {
        @Override // android.os.Parcelable.Creator
        public EndpointStatePayload createFromParcel(Parcel parcel) {
            // Reads back the one string that writeToParcel wrote.
            return new EndpointStatePayload(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public EndpointStatePayload[] newArray(int size) {
            return new EndpointStatePayload[size];
        }
    };
    private final String mPayload;

    public EndpointStatePayload(String payload) {
        this.mPayload = payload;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mPayload);
    }

    public String getPayload() {
        return this.mPayload;
    }

    @Override // java.lang.Object
    public String toString() {
        return "mPayload: " + this.mPayload;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // 17*31 = 527, to which the payload string's hash is added. Overflow wraps, and a null
        // payload throws.
        return (17 * 31) + this.mPayload.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Equality depends only on the payload string. A null payload on this object throws a
        // NullPointerException here.
        return this.mPayload.equals(((EndpointStatePayload) obj).mPayload);
    }
}
