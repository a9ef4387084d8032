package com.amazon.alexa.uicontrollermanager.api.uistate.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of a UI state report. Sent by ordinal, like ErrorType, so the order of constants is part
 * of the wire format.
 */
public enum UIStateUpdateResult implements Parcelable {
    SUCCESS,
    FAIL_IN_CHANGE_REPORT,
    FAIL_IN_DEVICE_CONTEXT,
    INVALID_INPUT,
    SERVICE_CONNECTION_ERROR;

    public static final Parcelable.Creator<UIStateUpdateResult> CREATOR = new Parcelable.Creator<UIStateUpdateResult>() {
        @Override
        public UIStateUpdateResult createFromParcel(Parcel parcel) {
            final int ordinal = parcel.readInt();
            final UIStateUpdateResult[] results = UIStateUpdateResult.values();
            if (ordinal < 0 || ordinal >= results.length) {
                return null;
            }
            return results[ordinal];
        }

        @Override
        public UIStateUpdateResult[] newArray(int size) {
            return new UIStateUpdateResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(ordinal());
    }
}
