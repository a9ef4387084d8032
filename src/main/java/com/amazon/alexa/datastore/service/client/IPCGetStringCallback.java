/*
 * Returns a string result or an error from the data store service over Binder IPC. Stub.onTransact
 * checks the interface token, then routes transaction 1 to onSuccess with a string read from the
 * parcel. It routes transaction 2 to onError with an optional IPCDataStoreError, and a subclass
 * provides both callbacks.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCGetStringCallback extends IInterface {
    abstract class Stub extends Binder implements IPCGetStringCallback {
        public Stub() {
            attachInterface(this, "com.amazon.alexa.datastore.service.client.IPCGetStringCallback");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            boolean handled;
            // Code 1 is handled in the else branch; this branch covers code 2, the descriptor
            // query and unknown codes.
            if (code != 1) {
                if (code == 2) {
                    parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCGetStringCallback");
                    // A nonzero flag means an IPCDataStoreError payload follows; zero passes null.
                    onError(parcel.readInt() != 0 ? IPCDataStoreError.CREATOR.createFromParcel(parcel) : null);
                    handled = true;
                } else if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, parcel, reply, flags);
                } else {
                    reply.writeString("com.amazon.alexa.datastore.service.client.IPCGetStringCallback");
                    return true;
                }
            } else {
                parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCGetStringCallback");
                // Unlike the error path, there is no presence flag: the string is read directly,
                // and a null written by the sender arrives as null.
                onSuccess(parcel.readString());
                handled = true;
            }
            // Only codes 1 and 2 reach this point, and the reply carries no data beyond the
            // no-exception marker.
            reply.writeNoException();
            return handled;
        }

        private static class Proxy implements IPCGetStringCallback {
            @Override
            public final IBinder asBinder() {
                return null;
            }

            @Override
            public void onError(IPCDataStoreError error) {
            }

            @Override
            public void onSuccess(String value) {
            }
        }
    }

    void onError(IPCDataStoreError error);

    void onSuccess(String value);
}
