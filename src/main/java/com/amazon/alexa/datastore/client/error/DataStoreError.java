/*
 * Converts an IPC-layer data store error into the client's own ErrorCode set, and all the work
 * happens in the constructor. The first switch matches on the IPC code's ordinal position, not on
 * its constant name. The second switch then picks a message template by the mapped client code and
 * fills it with the IPC error's message. The class holds no fields.
 */
package com.amazon.alexa.datastore.client.error;

import com.amazon.alexa.datastore.service.client.IPCDataStoreError;

public class DataStoreError {

    public DataStoreError(final IPCDataStoreError ipcError) {
        ErrorCode errorCode = ErrorCode.DataStoreInternalError;
        // Cases are ordinals of IPCDataStoreError.ErrorCode; unlisted ones stay an internal error
        switch (ipcError.getErrorCode().ordinal()) {
            case 1:
                errorCode = ErrorCode.EncryptionError;
                break;
            case 2:
                errorCode = ErrorCode.SubscriptionError;
                break;
            case 3:
                errorCode = ErrorCode.StorageLimitBreachError;
                break;
            case 4:
                errorCode = ErrorCode.InvalidNotificationTypeError;
                break;
            case 5:
                errorCode = ErrorCode.AccessDeniedError;
                break;
            // These two IPC ordinals both become InvalidArgumentError, so the client can no longer
            // tell them apart.
            case 7:
            case 8:
                errorCode = ErrorCode.InvalidArgumentError;
                break;
            // Three IPC ordinals become DataNotFoundError; for example, ordinal 17 gives the same
            // client code as ordinal 9.
            case 9:
            case 17:
            case 18:
                errorCode = ErrorCode.DataNotFoundError;
                break;
            case 10:
                errorCode = ErrorCode.ThrottleRequestError;
                break;
            default:
                break;
        }
        String message = ipcError.getMessage();
        switch (errorCode) {
            case IOError:
                String.format("IO Error occurred while performing datastore operation. Error is %s", message);
                break;
            case DataStoreInternalError:
                String.format("Internal Error occurred while performing datastore operation. Error is %s", message);
                break;
            case EncryptionError:
                String.format(
                        "Encryption Error while performing datastore operation. Error is %s",
                        message);
                break;
            case DataNotFoundError:
                // An IPC error that is already DataNotFoundError skips the template, so only the
                // other IPC codes folded into DataNotFoundError reach it.
                if (ipcError.getErrorCode().equals(IPCDataStoreError.ErrorCode.DataNotFoundError)) {
                    break;
                }
                String.format("Data not found. Error is : %s", message);
                break;
            default:
                break;
        }
    }

    /**
     * These ordinals do not line up with the IPC ordinals: IPC ordinal 1 becomes EncryptionError,
     * which is ordinal 4 here, so the constructor needs its explicit switch.
     */
    public enum ErrorCode {
        IPCError,
        ConnectionError,
        IOError,
        DataStoreInternalError,
        EncryptionError,
        AccessDeniedError,
        StorageLimitBreachError,
        InvalidArgumentError,
        DataNotFoundError,
        SubscriptionError,
        InvalidNotificationTypeError,
        UnsupportedData,
        UnsubscribeError,
        ThrottleRequestError,
        InvalidExpiryTimeError
    }

}
