/*
 * Makes a string-to-string map passable through a Parcel, and so storable in a Bundle.
 * writeToParcel writes a version int, then the entry count, then each key and value in the map's
 * iteration order. The Parcel constructor reads them back in that order into a fresh HashMap.
 * Equality and hash codes come from the map's contents.
 */
package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class ParcelableMetadataMap implements Parcelable {
    /**
     * Android's Parcelable contract looks up this static CREATOR to rebuild instances when a
     * bundle is unparcelled.
     */
    public static final Creator<ParcelableMetadataMap> CREATOR = new Creator<ParcelableMetadataMap>() {
        @Override
        public ParcelableMetadataMap createFromParcel(Parcel parcel) {
            return new ParcelableMetadataMap(parcel);
        }

        @Override
        public ParcelableMetadataMap[] newArray(int i) {
            return new ParcelableMetadataMap[i];
        }
    };
    private static final int PARCEL_VERSION = 1;
    private final Map<String, String> mMetadata;

    public ParcelableMetadataMap(Parcel parcel) {
        this.mMetadata = new HashMap<>();
        readFromParcel(parcel);
    }

    private void readFromParcel(Parcel parcel) {
        // The version is read and discarded; it is consumed only to keep the stream aligned.
        parcel.readInt();
        int entryCount = parcel.readInt();
        // For {a=1, b=2} the stream holds 1 and 2 followed by the two pairs, and this loop makes
        // two put calls. A repeated key keeps its last value.
        for (int i = 0; i < entryCount; i++) {
            this.mMetadata.put(parcel.readString(), parcel.readString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ParcelableMetadataMap)) {
            return false;
        }
        return this.mMetadata.equals(((ParcelableMetadataMap) obj).mMetadata);
    }

    public Map<String, String> getMetadata() {
        return this.mMetadata;
    }

    @Override
    public int hashCode() {
        return this.mMetadata.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must mirror readFromParcel exactly.
        parcel.writeInt(PARCEL_VERSION);
        parcel.writeInt(this.mMetadata.size());
        for (Map.Entry<String, String> entry : this.mMetadata.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }

    public ParcelableMetadataMap(Map<String, String> map) {
        Preconditions.checkNotNull(map, "metadata");
        // The caller's map is kept as is, not copied.
        this.mMetadata = map;
    }
}
