/*
 * Defines the Binder interface to a service that shows and hides on request, where each call is
 * identified by an access-key string, and that records an owner either from a string alone or from
 * a string plus a binder. Unlike the timeout interfaces, every call here is synchronous. The Proxy
 * blocks on transact with a reply parcel, and readException rethrows any exception the service
 * side reported. Stub checks the token, reads the arguments and writes a no-exception reply.
 * Default implements every method as a no-op, and its asBinder returns null.
 */
package com.amazon.ambienthome.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILRAService extends IInterface {


    public static final String DESCRIPTOR = "com.amazon.ambienthome.service.ILRAService";

    void hide(String accessKey) throws RemoteException;

    @Deprecated
    void registerOwner(String pid) throws RemoteException;

    void registerOwnerWithDeathObserver(String accessKey, IBinder ownership) throws RemoteException;

    void show(String accessKey) throws RemoteException;

    public static abstract class Stub extends Binder implements ILRAService {
        /**
         * These codes must equal the literal numbers the Proxy passes to transact: registerOwner
         * 1, show 2, hide 3, registerOwnerWithDeathObserver 4.
         */
        static final int TRANSACTION_hide = 3;
        static final int TRANSACTION_registerOwner = 1;
        static final int TRANSACTION_registerOwnerWithDeathObserver = 4;
        static final int TRANSACTION_show = 2;

        public static class Proxy implements ILRAService {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same string as DESCRIPTOR.
             */
            public String getInterfaceDescriptor() {
                return "com.amazon.ambienthome.service.ILRAService";
            }

            public void hide(String credential) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.amazon.ambienthome.service.ILRAService");
                    _data.writeString(credential);
                    // Flags 0 makes this a two-way call, so the thread waits until the service's
                    // onTransact returns.
                    this.mRemote.transact(3, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply; it returns normally
                    // after writeNoException.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void registerOwner(String identity) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.amazon.ambienthome.service.ILRAService");
                    _data.writeString(identity);
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void registerOwnerWithDeathObserver(String credential, IBinder token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.amazon.ambienthome.service.ILRAService");
                    _data.writeString(credential);
                    // A null token is written as a null binder, and onTransact reads it back as
                    // null.
                    _data.writeStrongBinder(token);
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void show(String credential) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.amazon.ambienthome.service.ILRAService");
                    _data.writeString(credential);
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.amazon.ambienthome.service.ILRAService");
        }

        public static ILRAService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.amazon.ambienthome.service.ILRAService");
            // Falls back to a Proxy when there is no local object or the local object implements
            // another interface.
            if (iin == null || !(iin instanceof ILRAService)) {
                return new Proxy(obj);
            }
            return (ILRAService) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The range 1 to 16777215 is the user call range, FIRST_CALL_TRANSACTION to
            // LAST_CALL_TRANSACTION. Only those codes must carry the token, so system codes such
            // as INTERFACE_TRANSACTION pass without one.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.amazon.ambienthome.service.ILRAService");
            }
            switch (code) {
                case TRANSACTION_registerOwner:
                    registerOwner(data.readString());
                    // Writing no exception is what lets the Proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_show:
                    show(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_hide:
                    hide(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerOwnerWithDeathObserver:
                    registerOwnerWithDeathObserver(data.readString(), data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.amazon.ambienthome.service.ILRAService");
                    return true;
                // Unknown user codes, e.g. 5, have already had their token checked before Binder's
                // own handling returns.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    class Default implements ILRAService {
        @Override
        public void registerOwner(String identity) throws RemoteException {
        }

        @Override
        public void registerOwnerWithDeathObserver(String credential, IBinder token) throws RemoteException {
        }

        @Override
        public void show(String credential) throws RemoteException {
        }

        @Override
        public void hide(String credential) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
