/*
 * Implements both ends of the one binder call. Proxy writes the interface token, the client token
 * binder and the client id into a parcel and sends transaction 1. Stub.onTransact checks the token
 * and reads the two values back in the same order before calling registerListener.
 */
package com.amazon.alexa.datastore.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The data store service's binder interface, as far as the client calls it: a client process
 * registers a token binder under its client id, so the service notices when the process dies.
 * Code 1 is registerListener.
 */
public interface IDataStore extends IInterface {
    String DESCRIPTOR = "com.amazon.alexa.datastore.service.client.IDataStore";

    void registerListener(IBinder clientToken, String clientId) throws RemoteException;

    abstract class Stub extends Binder implements IDataStore {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the service's own process the local object is returned and no parceling happens; a
         * null binder gives null.
         */
        public static IDataStore asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDataStore ? (IDataStore) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Parcel.enforceInterface throws SecurityException when the caller's token is not this
            // descriptor.
            data.enforceInterface(DESCRIPTOR);
            registerListener(data.readStrongBinder(), data.readString());
            // Lets the proxy's readException return normally.
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IDataStore {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerListener(IBinder clientToken, String clientId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(clientToken);
                    data.writeString(clientId);
                    // Flags 0 make this a blocking call that waits for the reply.
                    mRemote.transact(1, data, reply, 0);
                    // Rethrows here any exception the service wrote into the reply.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when the
                    // transaction throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
