/*
 * Reports the result of a data store removal over Binder IPC. Stub.asInterface adapts a binder,
 * yielding the local Stub when it is in the same process and a Proxy otherwise. Stub.onTransact
 * routes transaction 1 to onSuccess, and transaction 2 to onError with an optional
 * IPCDataStoreError. It then writes a no-exception reply for both.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCRemoveResultCallback extends IInterface {
    abstract class Stub extends Binder implements IPCRemoveResultCallback {
        public Stub() {
            attachInterface(this, "com.amazon.alexa.datastore.service.client.IPCRemoveResultCallback");
        }

        public static IPCRemoveResultCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.amazon.alexa.datastore.service.client.IPCRemoveResultCallback");
            // The instanceof test guards the cast, so a local interface of another type yields a
            // Proxy rather than a ClassCastException.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IPCRemoveResultCallback)) ? new Proxy(iBinder) : (IPCRemoveResultCallback) queryLocalInterface;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // Code 1 lands in the else branch; the descriptor query and unknown codes return
            // before the shared reply step.
            if (code != 1) {
                if (code == 2) {
                    parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCRemoveResultCallback");
                    // The presence flag is read first, and only a nonzero flag is followed by the
                    // error code and the message.
                    onError(parcel.readInt() != 0 ? IPCDataStoreError.CREATOR.createFromParcel(parcel) : null);
                } else if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, parcel, reply, flags);
                } else {
                    reply.writeString("com.amazon.alexa.datastore.service.client.IPCRemoveResultCallback");
                    return true;
                }
            } else {
                parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCRemoveResultCallback");
                onSuccess();
            }
            // Codes 1 and 2 share this step, so both return true after an empty no-exception
            // reply.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IPCRemoveResultCallback {
            /**
             * This is the remote binder wrapped by the Proxy, and asBinder returns it.
             */
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onError(IPCDataStoreError error) {
            }

            @Override
            public void onSuccess() {
            }
        }
    }

    void onError(IPCDataStoreError error);

    void onSuccess();
}
