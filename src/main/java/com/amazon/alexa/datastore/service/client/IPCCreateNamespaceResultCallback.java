/*
 * Receives the outcome of a namespace-creation request over Binder IPC. The sender uses
 * transaction 1 to report success, or transaction 2 to report failure with an optional error.
 * Stub.onTransact checks the interface token, decodes any error and calls onSuccess or onError,
 * which a concrete subclass supplies. The Stub constructor registers the object under the
 * descriptor string, so lookups in the same process find it.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IPCCreateNamespaceResultCallback extends IInterface {
    abstract class Stub extends Binder implements IPCCreateNamespaceResultCallback {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) {
            try {
                // Code 1 carries only the interface token, because success has no payload.
                if (code == 1) {
                    parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCCreateNamespaceResultCallback");
                    onSuccess();
                    reply.writeNoException();
                    return true;
                } else if (code == 2) {
                    parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCCreateNamespaceResultCallback");
                    // The int is a presence flag: nonzero means an IPCDataStoreError (error code,
                    // then message) follows, and zero passes null to onError.
                    onError(parcel.readInt() != 0 ? IPCDataStoreError.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                } else if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, parcel, reply, flags);
                } else {
                    reply.writeString("com.amazon.alexa.datastore.service.client.IPCCreateNamespaceResultCallback");
                    return true;
                }
            } catch (Throwable thrown) {
                // rethrow never returns normally, so this throw only satisfies the compiler; the
                // handler's original throwable propagates as it is.
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface on the same
            // binder return it directly.
            attachInterface(this, "com.amazon.alexa.datastore.service.client.IPCCreateNamespaceResultCallback");
        }

        private static class Proxy implements IPCCreateNamespaceResultCallback {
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
    }

    void onError(IPCDataStoreError error);

    void onSuccess();
}
