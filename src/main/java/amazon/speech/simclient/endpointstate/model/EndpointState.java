/*
 * Groups an identifier, optional metadata and a payload into one unchangeable value that can go to
 * another process. It travels either as a Parcelable, written part by part in a fixed order, or as
 * a Bundle keyed by name. CREATOR reads the three parts back in the same order that writeToParcel
 * writes them, and fromBundle reverses toBundle. equals, hashCode and toString combine the three
 * parts; metadata is the part that may be left out.
 */
package amazon.speech.simclient.endpointstate.model;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class EndpointState implements Parcelable {
    private static final String KEY_IDENTIFIER = "identifier";
    private static final String KEY_METADATA = "metadata";
    private static final String KEY_PAYLOAD = "payload";
    private static final String KEY_VERSION = "version";
    /**
     * Stored under KEY_VERSION by toBundle. fromBundle does not read it back.
     */
    private static final int PARCEL_VERSION = 1;
    /**
     * Reads the identifier, metadata and payload in the order writeToParcel writes them. Each
     * readParcelable gets its own model class's loader so the custom type can be found.
     */
    public static final Parcelable.Creator<EndpointState> CREATOR = new Parcelable.Creator<EndpointState>() {
        @Override
        public EndpointState createFromParcel(Parcel parcel) {
            return new EndpointState((EndpointStateIdentifier) parcel.readParcelable(EndpointStateIdentifier.class.getClassLoader()), (EndpointStateMetadata) parcel.readParcelable(EndpointStateMetadata.class.getClassLoader()), (EndpointStatePayload) parcel.readParcelable(EndpointStatePayload.class.getClassLoader()));
        }

        @Override
        public EndpointState[] newArray(int size) {
            return new EndpointState[size];
        }
    };
    private final EndpointStateIdentifier mEndpointStateIdentifier;
    /**
     * Null when the two-argument constructor is used.
     */
    private final EndpointStateMetadata mEndpointStateMetadata;
    private final EndpointStatePayload mEndpointStatePayload;

    public EndpointState(EndpointStateIdentifier endpointStateIdentifier, EndpointStateMetadata endpointStateMetadata, EndpointStatePayload endpointStatePayload) {
        this.mEndpointStateIdentifier = endpointStateIdentifier;
        this.mEndpointStateMetadata = endpointStateMetadata;
        this.mEndpointStatePayload = endpointStatePayload;
    }

    /**
     * Used when there is no metadata. The metadata part is then null, and both writeToParcel and
     * toBundle pass it on as null.
     */
    public EndpointState(EndpointStateIdentifier endpointStateIdentifier, EndpointStatePayload endpointStatePayload) {
        this(endpointStateIdentifier, null, endpointStatePayload);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.mEndpointStateIdentifier, flags);
        parcel.writeParcelable(this.mEndpointStateMetadata, flags);
        parcel.writeParcelable(this.mEndpointStatePayload, flags);
    }

    public EndpointStateIdentifier getEndpointStateIdentifier() {
        return this.mEndpointStateIdentifier;
    }

    public EndpointStateMetadata getEndpointStateMetadata() {
        return this.mEndpointStateMetadata;
    }

    public EndpointStatePayload getEndpointStatePayload() {
        return this.mEndpointStatePayload;
    }

    /**
     * The Bundle has four keys: the version and the three parts. fromBundle rebuilds an equal
     * EndpointState from it.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_VERSION, PARCEL_VERSION);
        bundle.putParcelable(KEY_IDENTIFIER, this.mEndpointStateIdentifier);
        bundle.putParcelable(KEY_METADATA, this.mEndpointStateMetadata);
        bundle.putParcelable(KEY_PAYLOAD, this.mEndpointStatePayload);
        return bundle;
    }

    public static EndpointState fromBundle(Bundle bundle) {
        EndpointStateIdentifier endpointStateIdentifier;
        EndpointStateMetadata endpointStateMetadata;
        EndpointStatePayload endpointStatePayload;
        // From API 33 reading goes through the typed getParcelable. Below that, the Bundle is pointed
        // at the model class loader before each getParcelable; without it the custom classes may
        // fail to unmarshal. A missing key leaves that field null.
        if (Build.VERSION.SDK_INT >= 33) {
            endpointStateIdentifier = bundle.getParcelable(KEY_IDENTIFIER, EndpointStateIdentifier.class);
            endpointStateMetadata = bundle.getParcelable(KEY_METADATA, EndpointStateMetadata.class);
            endpointStatePayload = bundle.getParcelable(KEY_PAYLOAD, EndpointStatePayload.class);
        } else {
            bundle.setClassLoader(EndpointStateIdentifier.class.getClassLoader());
            endpointStateIdentifier = (EndpointStateIdentifier) bundle.getParcelable(KEY_IDENTIFIER);
            bundle.setClassLoader(EndpointStateMetadata.class.getClassLoader());
            endpointStateMetadata = (EndpointStateMetadata) bundle.getParcelable(KEY_METADATA);
            bundle.setClassLoader(EndpointStatePayload.class.getClassLoader());
            endpointStatePayload = (EndpointStatePayload) bundle.getParcelable(KEY_PAYLOAD);
        }
        return new EndpointState(endpointStateIdentifier, endpointStateMetadata, endpointStatePayload);
    }

    @Override // java.lang.Object
    public String toString() {
        // String.valueOf prints a null metadata as the text null.
        return "mEndpointStateIdentifier: " + this.mEndpointStateIdentifier.toString() + ", mEndpointStateMetadata: " + String.valueOf(this.mEndpointStateMetadata) + ", mEndpointStatePayload: " + this.mEndpointStatePayload.toString();
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Multiplies by 31 and adds each part's hash in turn; absent metadata counts as 0.
        // Example: identifier hash 1, no metadata and payload hash 2 give (1+527)*31=16368, then
        // (0+16368)*31=507408, plus 2 = 507410. Overflow wraps silently.
        int result = (this.mEndpointStateIdentifier.hashCode() + 527) * 31;
        int metadataHash = this.mEndpointStateMetadata == null ? 0 : this.mEndpointStateMetadata.hashCode();
        result = (metadataHash + result) * 31;
        return this.mEndpointStatePayload.hashCode() + result;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Comparing getClass means an instance of a subclass never equals an instance of this
        // class.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        EndpointState endpointState = (EndpointState) obj;
        EndpointStateIdentifier endpointStateIdentifier = this.mEndpointStateIdentifier;
        // Each field must equal the other object's. A null field matches only a null field
        // there.
        if (endpointStateIdentifier == null ? endpointState.mEndpointStateIdentifier != null : !endpointStateIdentifier.equals(endpointState.mEndpointStateIdentifier)) {
            return false;
        }
        EndpointStateMetadata endpointStateMetadata = this.mEndpointStateMetadata;
        // The metadata and payload are compared in the same null-aware way as the identifier, and
        // all three must match.
        return (endpointStateMetadata == null ? endpointState.mEndpointStateMetadata == null : endpointStateMetadata.equals(endpointState.mEndpointStateMetadata)) && (this.mEndpointStatePayload == null ? endpointState.mEndpointStatePayload == null : this.mEndpointStatePayload.equals(endpointState.mEndpointStatePayload));
    }
}
