/*
 * Carries the retry schedule of a guaranteed event across a Parcel. writeToParcel writes the delay
 * array, and CREATOR rebuilds a new instance from it.
 */
package com.amazon.caf.neo.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a guaranteed event is retried: the delay in milliseconds before each retry, one per retry.
 */
public class DeliveryGuarantee implements Parcelable {
    /**
     * A null array is written and read back as null. Otherwise the array's length is the number of
     * retries.
     */
    public long[] delays;

    public static final Parcelable.Creator<DeliveryGuarantee> CREATOR = new Parcelable.Creator<DeliveryGuarantee>() {
        @Override
        public DeliveryGuarantee createFromParcel(Parcel parcel) {
            DeliveryGuarantee guarantee = new DeliveryGuarantee();
            guarantee.delays = parcel.createLongArray();
            return guarantee;
        }

        @Override
        public DeliveryGuarantee[] newArray(int size) {
            return new DeliveryGuarantee[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLongArray(delays);
    }
}
