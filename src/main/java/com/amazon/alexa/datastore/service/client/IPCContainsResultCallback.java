/*
 * Carries the result of a contains request back as one-way binder calls. The Proxy writes the
 * interface token and, for an error, the error object, then sends code 1 or 2 without waiting.
 * Stub.onTransact reads these back into onSuccess or onError.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback for a contains request. Code 1 maps to onSuccess, and code 2 maps to onError with an
 * optional IPCDataStoreError.
 */
public interface IPCContainsResultCallback extends IInterface {
    String DESCRIPTOR = "com.amazon.alexa.datastore.service.client.IPCContainsResultCallback";

    abstract class Stub extends Binder implements IPCContainsResultCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPCContainsResultCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // Same-process callers get the local object and skip parceling.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return queryLocalInterface instanceof IPCContainsResultCallback
                    ? (IPCContainsResultCallback) queryLocalInterface : new Proxy(iBinder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Nothing is written to the reply, because the proxy sends these codes one-way
                // with no reply parcel.
                case 1:
                    parcel.enforceInterface(DESCRIPTOR);
                    onSuccess();
                    return true;
                case 2:
                    parcel.enforceInterface(DESCRIPTOR);
                    // writeTypedObject puts a 1 before the error, or a lone 0 for null, so a 0
                    // marker becomes a null error.
                    onError(parcel.readInt() != 0 ? IPCDataStoreError.CREATOR.createFromParcel(parcel) : null);
                    return true;
                default:
                    return super.onTransact(code, parcel, reply, flags);
            }
        }

        private static class Proxy implements IPCContainsResultCallback {
            private final IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            private void send(int code, IPCDataStoreError error) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only onError carries a payload; onSuccess sends the token alone.
                    if (code == 2) {
                        data.writeTypedObject(error, 0);
                    }
                    // FLAG_ONEWAY returns without waiting for the receiver, so a null reply parcel
                    // is enough.
                    remote.transact(code, data, null, FLAG_ONEWAY);
                } catch (RemoteException e) {
                    // onError and onSuccess declare no RemoteException, so a failed send reaches
                    // the caller as this unchecked exception.
                    throw new IllegalStateException("Contains result could not be delivered", e);
                } finally {
                    // The parcel is recycled whether or not the send failed.
                    data.recycle();
                }
            }

            @Override
            public void onError(IPCDataStoreError error) {
                send(2, error);
            }

            @Override
            public void onSuccess() {
                send(1, null);
            }
        }
    }

    void onError(IPCDataStoreError error);

    void onSuccess();
}
