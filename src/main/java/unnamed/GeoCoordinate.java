/*
 * Holds a validated latitude and longitude as floats and carries them through an Android Parcel,
 * writing and reading latitude first, then longitude.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoCoordinate implements ParcelablePayload {
    public static final Parcelable.Creator<GeoCoordinate> CREATOR = new ParcelableCreator(7);
    public final float latitude;
    public final float longitude;

    /**
     * Latitude must lie in [-90, 90] and longitude in [-180, 180], bounds included; otherwise
     * Preconditions.checkArgument throws IllegalArgumentException. NaN fails every comparison, so
     * it is rejected too.
     */
    public GeoCoordinate(float f, float f2) {
        boolean z = false;
        if (f >= -90.0f && f <= 90.0f && f2 >= -180.0f && f2 <= 180.0f) {
            z = true;
        }
        Preconditions.checkArgument(z, "Invalid latitude or longitude");
        this.latitude = f;
        this.longitude = f2;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && GeoCoordinate.class == obj.getClass()) {
                GeoCoordinate geoCoordinate = (GeoCoordinate) obj;
                if (this.latitude == geoCoordinate.latitude && this.longitude == geoCoordinate.longitude) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Adds the longitude's Float.hashCode to the value that CommonUtils.hashFloat derives from
        // the latitude.
        return Float.hashCode(this.longitude) + CommonUtils.hashFloat(this.latitude, 527, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.latitude);
        parcel.writeFloat(this.longitude);
    }

    /**
     * Reads in the same order that writeToParcel writes, and runs no range check on this path.
     */
    public GeoCoordinate(Parcel parcel) {
        this.latitude = parcel.readFloat();
        this.longitude = parcel.readFloat();
    }
}
