/*
 * Returns the result of a data store read over Binder IPC. A binder is resolved into this
 * interface with Stub.asInterface, which gives the local Stub when it lives in the same process
 * and a Proxy otherwise. On the receiving side, Stub.onTransact handles transaction 1 by decoding
 * an optional IPCParcelableObject for onResult. It handles transaction 2 by decoding an optional
 * IPCDataStoreError for onError.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCGetResultCallback extends IInterface {

    abstract class Stub extends Binder implements IPCGetResultCallback {
        public Stub() {
            attachInterface(this, "com.amazon.alexa.datastore.service.client.IPCGetResultCallback");
        }

        public static IPCGetResultCallback asInterface(IBinder binder) {
            // A null binder yields null rather than a Proxy.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.amazon.alexa.datastore.service.client.IPCGetResultCallback");
            // queryLocalInterface finds the object registered by the Stub constructor only when
            // the binder is in this process; otherwise the binder is remote and gets wrapped.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IPCGetResultCallback)) {
                return new Proxy(binder);
            }
            return (IPCGetResultCallback) queryLocalInterface;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            boolean handled;
            // Both values start as null, so a zero presence flag hands null to the callback.
            IPCDataStoreError ipcDataStoreError = null;
            IPCParcelableObject ipcParcelableObject = null;
            if (code != 1) {
                if (code == 2) {
                    parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCGetResultCallback");
                    if (parcel.readInt() != 0) {
                        ipcDataStoreError = IPCDataStoreError.CREATOR.createFromParcel(parcel);
                    }
                    onError(ipcDataStoreError);
                    handled = true;
                } else if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, parcel, reply, flags);
                } else {
                    reply.writeString("com.amazon.alexa.datastore.service.client.IPCGetResultCallback");
                    return true;
                }
                // The error and descriptor branches return here, so code 1 falls through to the
                // result handling below.
                reply.writeNoException();
                return handled;
            }
            parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCGetResultCallback");
            if (parcel.readInt() != 0) {
                ipcParcelableObject = IPCParcelableObject.CREATOR.createFromParcel(parcel);
            }
            // onResult receives null when the sender marked the value absent, so implementations
            // must allow a null argument.
            onResult(ipcParcelableObject);
            handled = true;
            reply.writeNoException();
            return handled;
        }


        private static class Proxy implements IPCGetResultCallback {
            /**
             * This is the binder that the Proxy wraps, and asBinder returns it.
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
            public void onResult(IPCParcelableObject object) {
            }
        }
    }

    void onError(IPCDataStoreError error);
    void onResult(IPCParcelableObject object);
}
