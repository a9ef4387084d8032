/*
 * Listens for expiry and refresh events sent over Binder IPC. Transaction 1 carries an optional
 * IPCParcelableObject and triggers onRefresh. Transaction 2 carries an optional IPCDataStoreError
 * and triggers onExpired. Stub.onTransact decodes each payload but passes neither to the
 * callbacks, which take no arguments.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCDataExpiryListener extends IInterface {
    abstract class Stub extends Binder implements IPCDataExpiryListener {
        public Stub() {
            attachInterface(this, "com.amazon.alexa.datastore.service.client.IPCDataExpiryListener");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            boolean handled;
            if (code != 1) {
                if (code == 2) {
                    parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCDataExpiryListener");
                    // The error is unmarshalled only to consume it from the parcel, and the
                    // resulting object is discarded.
                    if (parcel.readInt() != 0) {
                        IPCDataStoreError.CREATOR.createFromParcel(parcel);
                    }
                    onExpired();
                    handled = true;
                } else if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, parcel, reply, flags);
                } else {
                    reply.writeString("com.amazon.alexa.datastore.service.client.IPCDataExpiryListener");
                    return true;
                }
            } else {
                parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCDataExpiryListener");
                // Likewise, the value is read and dropped before onRefresh runs, so the callback
                // never sees it.
                if (parcel.readInt() != 0) {
                    IPCParcelableObject.CREATOR.createFromParcel(parcel);
                }
                onRefresh();
                handled = true;
            }
            // Both handled codes share this step, which marks the reply as carrying no exception;
            // the descriptor query and unknown codes return earlier.
            reply.writeNoException();
            return handled;
        }

        private static class Proxy implements IPCDataExpiryListener {
            @Override
            public final IBinder asBinder() {
                return null;
            }

            @Override
            public void onExpired() {
            }

            @Override
            public void onRefresh() {
            }
        }
    }

    void onExpired();

    void onRefresh();
}
