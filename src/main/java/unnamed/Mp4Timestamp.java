/*
 * Media metadata entry holding an MP4 creation time, modification time and timescale, which
 * crosses process boundaries as a Parcel. The Parcel constructor reads the three longs in the same
 * order writeToParcel writes them, and CREATOR rebuilds instances from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Mp4Timestamp implements ParcelablePayload {
    public static final Parcelable.Creator<Mp4Timestamp> CREATOR = new ParcelableCreator(8);
    public final long creationTime;
    public final long modificationTime;
    public final long timescale;

    public Mp4Timestamp(Parcel parcel) {
        // Read order must match writeToParcel exactly; swapping two reads would silently exchange
        // values.
        this.creationTime = parcel.readLong();
        this.modificationTime = parcel.readLong();
        this.timescale = parcel.readLong();
    }

    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mp4Timestamp)) {
            return false;
        }
        Mp4Timestamp mp4Timestamp = (Mp4Timestamp) obj;
        if (this.creationTime != mp4Timestamp.creationTime || this.modificationTime != mp4Timestamp.modificationTime || this.timescale != mp4Timestamp.timescale) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.creationTime);
        parcel.writeLong(this.modificationTime);
        parcel.writeLong(this.timescale);
    }

    public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
        this.creationTime = creationTime;
        this.modificationTime = modificationTime;
        this.timescale = timescale;
    }

    public final int hashCode() {
        // Starts from 527, folds in creationTime then modificationTime with multiplier 31, and
        // adds timescale's Long.hashCode last.
        return Long.hashCode(this.timescale) + CommonUtils.hashLong(CommonUtils.hashLong(527, 31, this.creationTime), 31, this.modificationTime);
    }

    public final String toString() {
        return "Mp4Timestamp: creation time=" + this.creationTime + ", modification time=" + this.modificationTime + ", timescale=" + this.timescale;
    }
}
