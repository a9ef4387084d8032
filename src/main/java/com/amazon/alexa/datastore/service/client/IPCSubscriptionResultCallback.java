/*
 * Receives the outcome of a subscription request over Binder IPC. A binder is adapted through
 * Stub.asInterface, which returns the in-process Stub or wraps a remote binder in a Proxy.
 * Stub.onTransact checks the interface token, then handles transaction 1 by reading and discarding
 * a string the sender includes and calling onSuccess. It handles transaction 2 by calling onError
 * with an optional IPCDataStoreError.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IPCSubscriptionResultCallback extends IInterface {
    abstract class Stub extends Binder implements IPCSubscriptionResultCallback {

        public Stub() {
            attachInterface(this, "com.amazon.alexa.datastore.service.client.IPCSubscriptionResultCallback");
        }

        public static IPCSubscriptionResultCallback asInterface(IBinder binder) {
            // A null binder gives null.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.amazon.alexa.datastore.service.client.IPCSubscriptionResultCallback");
            // A binder from another process has no local interface, so it is wrapped; a Stub in
            // the same process is returned as it is.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IPCSubscriptionResultCallback)) {
                return new Proxy(binder);
            }
            return (IPCSubscriptionResultCallback) queryLocalInterface;
        }
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) {
            try {
                if (code == 1) {
                    parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCSubscriptionResultCallback");
                    // The string is read so the parcel is consumed as the sender wrote it, but it
                    // is not passed to onSuccess.
                    parcel.readString();
                    onSuccess();
                    return true;
                } else if (code == 2) {
                    parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCSubscriptionResultCallback");
                    // A zero presence flag means no error fields follow, and onError gets null.
                    onError(parcel.readInt() != 0 ? IPCDataStoreError.CREATOR.createFromParcel(parcel) : null);
                    return true;
                } else if (code != INTERFACE_TRANSACTION) {
                    // Codes other than 1, 2 and the descriptor query go to Binder's default
                    // handler.
                    return super.onTransact(code, parcel, reply, flags);
                } else {
                    reply.writeString("com.amazon.alexa.datastore.service.client.IPCSubscriptionResultCallback");
                    return true;
                }
            } catch (Throwable thrown) {
                // Throwables from the callbacks, checked ones included, propagate through rethrow
                // unchanged.
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private static class Proxy implements IPCSubscriptionResultCallback {
            /**
             * This holds the binder of the remote side, and asBinder returns it.
             */
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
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
