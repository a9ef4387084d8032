/*
 * Delivers data-change notifications and errors from the data store service to a client over
 * Binder IPC. A remote caller sends transaction 1 with an optional IPCDataNotification, or
 * transaction 2 with an optional IPCDataStoreError. Stub.onTransact verifies the interface token,
 * unmarshals the payload and hands it to onNotification or onError, which a subclass implements.
 * Both paths then write an empty no-exception reply.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCDataNotificationListener extends IInterface {
    abstract class Stub extends Binder implements IPCDataNotificationListener {
        public Stub() {
            attachInterface(this, "com.amazon.alexa.datastore.service.client.IPCDataNotificationListener");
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
                    parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCDataNotificationListener");
                    // A nonzero presence flag means the error payload follows; zero means nothing
                    // more was written and passes null.
                    onError(parcel.readInt() != 0 ? IPCDataStoreError.CREATOR.createFromParcel(parcel) : null);
                    handled = true;
                } else if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, parcel, reply, flags);
                } else {
                    reply.writeString("com.amazon.alexa.datastore.service.client.IPCDataNotificationListener");
                    return true;
                }
            } else {
                // enforceInterface throws a SecurityException when the caller's token is not this
                // descriptor, so no handler runs for a mismatched interface.
                parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCDataNotificationListener");
                // This uses the same presence-flag convention as the error path, so a zero flag
                // reaches onNotification as null.
                onNotification(parcel.readInt() != 0 ? IPCDataNotification.CREATOR.createFromParcel(parcel) : null);
                handled = true;
            }
            reply.writeNoException();
            return handled;
        }

        private static class Proxy implements IPCDataNotificationListener {
            @Override
            public final IBinder asBinder() {
                return null;
            }

            @Override
            public void onError(IPCDataStoreError error) {
            }

            @Override
            public void onNotification(IPCDataNotification notification) {
            }
        }
    }

    void onError(IPCDataStoreError error);

    void onNotification(IPCDataNotification notification);
}
