/*
 * Receives the outcome of an unregister-for-notifications request over Binder. Stub unpacks each
 * incoming transaction and calls onSuccess or onError, which a subclass implements. Code 1 means
 * success. Code 2 carries an optional IPCDataStoreError. The interface query is answered with the
 * descriptor string, and every other code goes to Binder's default handling.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCUnregisterForNotificationsResultCallback extends IInterface {
    void onError(IPCDataStoreError error);

    void onSuccess();

    public static abstract class Stub extends Binder implements IPCUnregisterForNotificationsResultCallback {
        private static final String DESCRIPTOR = "com.amazon.alexa.datastore.service.client.IPCUnregisterForNotificationsResultCallback";

        private static class Proxy implements IPCUnregisterForNotificationsResultCallback {
            @Override
            public final IBinder asBinder() {
                return null;
            }

            @Override
            public void onSuccess() {
                throw new NullPointerException();
            }

            @Override
            public void onError(IPCDataStoreError error) {
                throw new NullPointerException();
            }
        }

        public Stub() {
            // Registers this object under DESCRIPTOR, so a same-process queryLocalInterface with
            // that descriptor returns it directly rather than a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IPCDataStoreError ipcDataStoreError = null;
            if (code == 1) {
                // Checks the interface token the caller wrote first; if the token does not match,
                // Binder throws before the callback runs.
                data.enforceInterface(DESCRIPTOR);
                onSuccess();
                return true;
            } else if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                // A leading int says whether an error follows. If it is 0, onError still runs but
                // receives null; any other value means a parcelled error is read.
                if (data.readInt() != 0) {
                    ipcDataStoreError = (IPCDataStoreError) IPCDataStoreError.CREATOR.createFromParcel(data);
                }
                onError(ipcDataStoreError);
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // Interface transaction: reply with the descriptor
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
    }
}
