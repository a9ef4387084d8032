/*
 * Receives generic events and errors from the data store service over Binder IPC. Transaction 1
 * carries an event int, a string and an optional IPCParcelableObject, and only the int reaches
 * onEvent. Transaction 2 carries an optional IPCDataStoreError for onError. Stub.onTransact
 * verifies the token and decodes each layout in the fixed field order that the sender writes.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IPCNotificationListener extends IInterface {
    abstract class Stub extends Binder implements IPCNotificationListener {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) {
            try {
                if (code != 1) {
                    if (code == 2) {
                        parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCNotificationListener");
                        onError(parcel.readInt() != 0 ? IPCDataStoreError.CREATOR.createFromParcel(parcel) : null);
                        reply.writeNoException();
                        return true;
                    } else if (code != INTERFACE_TRANSACTION) {
                        return super.onTransact(code, parcel, reply, flags);
                    } else {
                        reply.writeString("com.amazon.alexa.datastore.service.client.IPCNotificationListener");
                        return true;
                    }
                } else {
                    parcel.enforceInterface("com.amazon.alexa.datastore.service.client.IPCNotificationListener");
                    // Fields must be read in wire order: the event int comes first, then the
                    // string and the optional object, which are consumed but not passed on.
                    int event = parcel.readInt();
                    parcel.readString();
                    // The flag decides whether an IPCParcelableObject follows; reading that object
                    // keeps the parcel position consistent even though it is dropped.
                    if (parcel.readInt() != 0) {
                        IPCParcelableObject.CREATOR.createFromParcel(parcel);
                    }
                    // Only the event number reaches the callback, and only after the whole payload
                    // has been read.
                    onEvent(event);
                    reply.writeNoException();
                    return true;
                }
            } catch (Throwable thrown) {
                // rethrow never returns, so this throw only satisfies the compiler; the handler's
                // own throwable propagates unwrapped.
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public Stub() {
            attachInterface(this, "com.amazon.alexa.datastore.service.client.IPCNotificationListener");
        }

        private static class Proxy implements IPCNotificationListener {
            @Override
            public final IBinder asBinder() {
                return null;
            }

            @Override
            public final void onError(IPCDataStoreError error) {
                // Both parcels come from the shared pool and go back to it in the finally block on
                // every exit.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.amazon.alexa.datastore.service.client.IPCNotificationListener");
                    // Writes the layout that Stub.onTransact expects for code 2: a 1 followed by
                    // the error fields, or a lone 0 for null.
                    if (error != null) {
                        data.writeInt(1);
                        error.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    throw null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onEvent(int event) {
            }
        }
    }

    void onError(IPCDataStoreError error);

    void onEvent(int event);
}
