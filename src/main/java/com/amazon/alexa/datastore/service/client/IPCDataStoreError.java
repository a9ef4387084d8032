/*
 * Carries a numeric error code and a message across Binder IPC, and maps the code to a named
 * ErrorCode. Callbacks decode it through CREATOR, which reads the fields in the same order
 * writeToParcel writes them. getErrorCode converts the raw int only when it is asked, so any int
 * survives the trip unchanged.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class IPCDataStoreError implements Parcelable {
    public static final Parcelable.Creator<IPCDataStoreError> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            // The code is read before the message; this order must match writeToParcel or the
            // fields are misread.
            return new IPCDataStoreError(parcel.readInt(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new IPCDataStoreError[size];
        }
    };
    /**
     * The field keeps the raw wire value rather than an enum, so codes unknown to this side are
     * preserved.
     */
    private int errorCode;
    private String message;

    public IPCDataStoreError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public final ErrorCode getErrorCode() {
        return ErrorCode.fromCode(this.errorCode);
    }

    public final String getMessage() {
        return this.message;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.message);
    }

    public enum ErrorCode {
        DBError(1),
        EncryptionError(2),
        SubscriptionError(3),
        StorageLimitBreach(4),
        InvalidNotificationType(5),
        AccessDeniedError(6),
        InternalServiceError(7),
        InvalidArgumentError(8),
        EmptyRefreshPolicy(9),
        DataNotFoundError(10),
        ThrottleRequestError(11),
        ConnectionsExhaustedError(12),
        ConnectionHandlerNotFoundError(13),
        PendingQueriesLimitExceededError(14),
        SyncAgentCommandError(15),
        ExtensionCommandError(16),
        ModuleCommandError(17),
        RegionNotFoundError(18),
        NamespaceNotFoundError(19),
        /**
         * Its code is Integer.MAX_VALUE, outside the 1 to 19 range of the named errors.
         */
        UnknownErrorCode(Integer.MAX_VALUE);
        
        private static final String TAG = ErrorCode.class.getName();
        private final int code;

        private ErrorCode(int code) {
            this.code = code;
        }

        /**
         * A linear scan over all constants. For example, fromCode(4) returns StorageLimitBreach,
         * while fromCode(42) matches nothing, logs a warning and returns UnknownErrorCode.
         * fromCode(Integer.MAX_VALUE) matches UnknownErrorCode itself without a warning.
         */
        public static ErrorCode fromCode(int code) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            Log.w(TAG, String.format("Unexpected error code recieved %d", Integer.valueOf(code)));
            return UnknownErrorCode;
        }
    }
}
