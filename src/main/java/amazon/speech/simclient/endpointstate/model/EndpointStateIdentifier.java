/*
 * Names an endpoint state by a namespace and a name. The two strings pass through a Parcel as
 * namespace then name, and CREATOR reads them back in that order into the constructor, which takes
 * namespace first.
 */
package amazon.speech.simclient.endpointstate.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EndpointStateIdentifier implements Parcelable {
    public static final Parcelable.Creator<EndpointStateIdentifier> CREATOR = new Parcelable.Creator<EndpointStateIdentifier>() {
        @Override
        public EndpointStateIdentifier createFromParcel(Parcel parcel) {
            // The first string read is the namespace. This matches writeToParcel and the
            // constructor's parameter order, so swapping either side would swap the two fields.
            return new EndpointStateIdentifier(parcel.readString(), parcel.readString());
        }

        @Override
        public EndpointStateIdentifier[] newArray(int size) {
            return new EndpointStateIdentifier[size];
        }
    };
    private final String mName;
    private final String mNamespace;

    public EndpointStateIdentifier(String namespace, String name) {
        this.mNamespace = namespace;
        this.mName = name;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The namespace is written before the name; CREATOR depends on this order.
        parcel.writeString(this.mNamespace);
        parcel.writeString(this.mName);
    }

    public String getName() {
        return this.mName;
    }

    public String getNamespace() {
        return this.mNamespace;
    }

    @Override // java.lang.Object
    public String toString() {
        return "mName: " + this.mName + ", nNamespace: " + this.mNamespace;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int combined = (527 + this.mName.hashCode()) * 31;
        return this.mName.hashCode() + combined;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        EndpointStateIdentifier endpointStateIdentifier = (EndpointStateIdentifier) obj;
        // Both the name and the namespace must match. If either is null on this object, this line
        // throws a NullPointerException.
        return this.mName.equals(endpointStateIdentifier.mName) && this.mNamespace.equals(endpointStateIdentifier.mNamespace);
    }
}
