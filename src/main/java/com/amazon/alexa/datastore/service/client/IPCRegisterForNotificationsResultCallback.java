/*
 * Receives the result of a request to register for notifications over Binder IPC. Stub.onTransact
 * verifies the interface token, then calls onSuccess for transaction 1, or onError for transaction
 * 2 with an optional IPCDataStoreError; a subclass supplies both callbacks. The Stub constructor
 * registers the object under the descriptor, so lookups in the same process return it directly.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IPCRegisterForNotificationsResultCallback extends IInterface {
    abstract class Stub extends Binder implements IPCRegisterForNotificationsResultCallback {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) {
            try {
                if (code == 1) {
                    parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCRegisterForNotificationsResultCallback");
                    onSuccess();
                    return true;
                } else if (code == 2) {
                    parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCRegisterForNotificationsResultCallback");
                    // This is a presence flag: nonzero reads the error code and then the message
                    // into an IPCDataStoreError, and zero passes null.
                    onError(parcel.readInt() != 0 ? IPCDataStoreError.CREATOR.createFromParcel(parcel) : null);
                    return true;
                } else if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, parcel, reply, flags);
                } else {
                    // Answers the descriptor query with the same string that enforceInterface
                    // checks in the branches above.
                    reply.writeString("com.amazon.alexa.datastore.service.client.IPCRegisterForNotificationsResultCallback");
                    return true;
                }
            } catch (Throwable thrown) {
                // rethrow lets a checked throwable escape without being declared or wrapped.
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private static class Proxy implements IPCRegisterForNotificationsResultCallback {
            @Override
            public final IBinder asBinder() {
                return null;
            }

            @Override
            public void onError(IPCDataStoreError error) {
            }

            @Override
            public void onSuccess() {
            }
        }

        public Stub() {
            // attachInterface ties this object to the descriptor, which queryLocalInterface uses
            // to find it within the same process.
            attachInterface(this, "com.amazon.alexa.datastore.service.client.IPCRegisterForNotificationsResultCallback");
        }
    }

    void onError(IPCDataStoreError error);

    void onSuccess();
}
