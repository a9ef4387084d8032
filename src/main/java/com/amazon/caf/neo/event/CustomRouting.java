package com.amazon.caf.neo.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A custom URI a {@link NetworkEvent} is sent to instead of the default one, optionally prefixed
 * with the envelope URI.
 */
public class CustomRouting implements Parcelable {
    public String uri;
    public boolean prefixEnvelopeUri;

    public static final Parcelable.Creator<CustomRouting> CREATOR = new Parcelable.Creator<CustomRouting>() {
        @Override
        public CustomRouting createFromParcel(Parcel parcel) {
            CustomRouting routing = new CustomRouting();
            routing.uri = parcel.readString();
            routing.prefixEnvelopeUri = parcel.readInt() != 0;
            return routing;
        }

        @Override
        public CustomRouting[] newArray(int size) {
            return new CustomRouting[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uri);
        parcel.writeInt(prefixEnvelopeUri ? 1 : 0);
    }
}
