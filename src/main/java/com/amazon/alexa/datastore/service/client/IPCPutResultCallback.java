/*
 * Reports the outcome of a data store write over Binder IPC. Stub.asInterface turns a binder into
 * this interface, returning the in-process Stub itself or a Proxy around a remote binder. When a
 * transaction arrives, Stub.onTransact checks the token and calls onSuccess for code 1, or onError
 * for code 2 with an optional IPCDataStoreError. It writes a no-exception reply after either
 * callback returns.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IPCPutResultCallback extends IInterface {
    abstract class Stub extends Binder implements IPCPutResultCallback {
        public Stub() {
            attachInterface(this, "com.amazon.alexa.datastore.service.client.IPCPutResultCallback");
        }

        public static IPCPutResultCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.amazon.alexa.datastore.service.client.IPCPutResultCallback");
            // For a binder from another process, queryLocalInterface returns null, so the result
            // is a Proxy. A local Stub registered under the same descriptor is cast and returned
            // directly, and a null binder gives null.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IPCPutResultCallback)) ? new Proxy(iBinder) : (IPCPutResultCallback) queryLocalInterface;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) {
            try {
                if (code != 1) {
                    if (code == 2) {
                        parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCPutResultCallback");
                        // A nonzero flag means an error code and a message follow, and zero passes
                        // null.
                        onError(parcel.readInt() != 0 ? IPCDataStoreError.CREATOR.createFromParcel(parcel) : null);
                        // The reply is written only after onError returns, so an exception from
                        // the callback skips it and propagates through rethrow.
                        reply.writeNoException();
                        return true;
                    } else if (code != INTERFACE_TRANSACTION) {
                        return super.onTransact(code, parcel, reply, flags);
                    } else {
                        reply.writeString("com.amazon.alexa.datastore.service.client.IPCPutResultCallback");
                        return true;
                    }
                } else {
                    parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCPutResultCallback");
                    // Code 1 carries no payload beyond the interface token.
                    onSuccess();
                    reply.writeNoException();
                    return true;
                }
            } catch (Throwable thrown) {
                // Whatever onSuccess or onError throws leaves onTransact unchanged in type, even
                // checked exceptions not declared here.
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private static class Proxy implements IPCPutResultCallback {
            /**
             * This holds the binder of the remote implementation, which asBinder hands back.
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
