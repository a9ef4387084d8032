/*
 * An enumeration of error categories that crosses processes as its ordinal int alone, so both
 * sides must declare the constants in the same order.
 */
package com.amazon.alexa.uicontrollermanager.api.directive.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum ErrorType implements Parcelable {
    INVALID_VALUE,
    VALUE_OUT_OF_RANGE,
    INVALID_DIRECTIVE,
    INTERNAL_ERROR;

    public static final Parcelable.Creator<ErrorType> CREATOR = new Parcelable.Creator<ErrorType>() {
        @SuppressWarnings("NullableProblems")
        @Override
        public ErrorType createFromParcel(Parcel parcel) {
            final int ordinal = parcel.readInt();
            final ErrorType[] types = ErrorType.values();
            // An ordinal outside 0 to 3, such as 7 or -1, decodes to null instead of throwing.
            if (ordinal < 0 || ordinal >= types.length) {
                return null;
            }
            return types[ordinal];
        }

        @SuppressWarnings("NullableProblems")
        @Override
        public ErrorType[] newArray(int size) {
            return new ErrorType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@SuppressWarnings("NullableProblems") Parcel parcel, int i) {
        // Writes only the ordinal; the presence flag before it is written by the caller.
        parcel.writeInt(ordinal());
    }
}
