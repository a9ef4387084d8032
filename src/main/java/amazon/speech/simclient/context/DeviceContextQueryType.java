/*
 * Enum that can travel inside a Parcel, used as the query type in queryContext calls. Writing
 * sends the constant's name and then its extras Bundle. Reading finds the constant by that name
 * and stores the Bundle read back onto it.
 */
package amazon.speech.simclient.context;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public enum DeviceContextQueryType implements Parcelable {
    NAVIGATION_GO_BACK;
    
    public static final Creator<DeviceContextQueryType> CREATOR = new Creator() {
        @Override
        public final DeviceContextQueryType createFromParcel(Parcel parcel) {
            // valueOf throws when the parcel holds a name that no constant has, or a null.
            DeviceContextQueryType type = DeviceContextQueryType.valueOf(parcel.readString());
            // Enum constants are singletons, so this replaces the extras on the one shared
            // NAVIGATION_GO_BACK, and every holder of that constant sees the change.
            type.setExtras(parcel.readBundle());
            return type;
        }

        @Override
        public final DeviceContextQueryType[] newArray(int size) {
            return new DeviceContextQueryType[size];
        }
    };
    private Bundle extras;

    private DeviceContextQueryType() {
        // Each constant starts with an empty Bundle rather than null.
        this.extras = new Bundle();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order, name and then Bundle, must match the read order in createFromParcel, or
        // the wrong fields get read.
        parcel.writeString(name());
        parcel.writeBundle(this.extras);
    }

    public final void setExtras(Bundle bundle) {
        this.extras = bundle;
    }
}
