/*
 * Records when a state was sampled, as a string, and how uncertain that sample is, in
 * milliseconds. The two values go through a Parcel as a string followed by a long, and CREATOR
 * reads them back in that order. equals and hashCode combine both values.
 */
package amazon.speech.simclient.endpointstate.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EndpointStateMetadata implements Parcelable {
    public static final Parcelable.Creator<EndpointStateMetadata> CREATOR = new Parcelable.Creator<EndpointStateMetadata>() {
        @Override // android.os.Parcelable.Creator
        public EndpointStateMetadata createFromParcel(Parcel parcel) {
            // The string is read before the long to mirror writeToParcel. Any mismatch in order or
            // type would misalign the rest of the parcel.
            return new EndpointStateMetadata(parcel.readString(), parcel.readLong());
        }

        @Override // android.os.Parcelable.Creator
        public EndpointStateMetadata[] newArray(int size) {
            return new EndpointStateMetadata[size];
        }
    };
    private final String mTimeOfSample;
    /**
     * Written with writeLong, so the reader must use readLong to stay aligned.
     */
    private final long mUncertaintyInMilliseconds;

    public EndpointStateMetadata(String timeOfSample, long uncertaintyInMilliseconds) {
        this.mTimeOfSample = timeOfSample;
        this.mUncertaintyInMilliseconds = uncertaintyInMilliseconds;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mTimeOfSample);
        parcel.writeLong(this.mUncertaintyInMilliseconds);
    }

    public String getTimeOfSample() {
        return this.mTimeOfSample;
    }

    public long getUncertaintyInMilliseconds() {
        return this.mUncertaintyInMilliseconds;
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints the uncertainty first, even though the constructor and the parcel put the time
        // first.
        return String.format("mUncertaintyInMilliseconds: %d, mTimeOfSample: %s", Long.valueOf(this.mUncertaintyInMilliseconds), this.mTimeOfSample);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: an uncertainty of 100 gives (int)627*31 = 19437, and then the time string's
        // hash is added. The sum is taken in long before the cast, so large uncertainties keep
        // only their low 32 bits.
        int result = (int) (527L + this.mUncertaintyInMilliseconds) * 31;
        return this.mTimeOfSample.hashCode() + result;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        EndpointStateMetadata endpointStateMetadata = (EndpointStateMetadata) obj;
        // The long is compared first, so the string is compared only when the uncertainties are
        // equal. A null time on this object throws once that comparison is reached.
        return this.mUncertaintyInMilliseconds == endpointStateMetadata.mUncertaintyInMilliseconds && this.mTimeOfSample.equals(endpointStateMetadata.mTimeOfSample);
    }
}
