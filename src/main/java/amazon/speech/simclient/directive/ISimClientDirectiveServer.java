/*
 * Binder interface through which a client sends the directive server one of three replies
 * (deferred, success or error), each as a Bundle plus an IEventCallback. Stub.asInterface returns
 * the in-process Stub or a Proxy around a remote binder. Each Proxy method writes the token, a 1
 * or 0 flag with the Bundle when present, and the callback's binder, then makes a blocking
 * transact. Stub.onTransact reads these in the same order, calls the matching method, and writes
 * only the no-exception header back.
 */
package amazon.speech.simclient.directive;

import amazon.speech.simclient.event.IEventCallback;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The SIM's directive server: takes a client's deferred, success and error replies to a directive, each as a versioned Bundle.
 */
public interface ISimClientDirectiveServer extends IInterface {
    /**
     * Interface token and local lookup key; the Proxy and the Stub must carry the same string for
     * enforceInterface to accept a call.
     */
    String DESCRIPTOR = "amazon.speech.simclient.directive.ISimClientDirectiveServer";

    void sendDeferred(Bundle data, IEventCallback callback) throws RemoteException;
    void sendSuccess(Bundle data, IEventCallback callback) throws RemoteException;
    void sendError(Bundle data, IEventCallback callback) throws RemoteException;

    /** Local-side binder: the service or callback extends this. */
    abstract class Stub extends Binder implements ISimClientDirectiveServer {
        /** Read by DirectiveClient's connection before it converts a binder. */
        public static final int DEFAULT_VALUE = 0;
        /**
         * The three codes follow the method order: deferred, success, error. Renumbering them on
         * one side only would run the wrong method for a peer that still uses these numbers.
         */
        static final int TRANSACTION_sendDeferred = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_sendSuccess = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_sendError = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A caller holding a null binder gets null back rather than a Proxy.
         */
        public static ISimClientDirectiveServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISimClientDirectiveServer) {
                return (ISimClientDirectiveServer) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_sendDeferred: {
                    data.enforceInterface(DESCRIPTOR);
                    // A 0 flag means the Proxy was given a null Bundle, so the server method
                    // receives null. A 1 means a Bundle follows, and it is rebuilt through
                    // Bundle.CREATOR.
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // A null callback was written as a null binder, and asInterface turns that
                    // back into null, so implementations may receive a null callback.
                    IEventCallback arg1 = IEventCallback.Stub.asInterface(data.readStrongBinder());
                    sendDeferred(arg0, arg1);
                    // Written only after sendDeferred returns normally; the Proxy's readException
                    // expects this header first in the reply.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    IEventCallback arg1 = IEventCallback.Stub.asInterface(data.readStrongBinder());
                    sendSuccess(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendError: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    IEventCallback arg1 = IEventCallback.Stub.asInterface(data.readStrongBinder());
                    sendError(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Remote-side binder: marshals each call to the service. */
        static class Proxy implements ISimClientDirectiveServer {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void sendDeferred(Bundle data, IEventCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag keeps a null Bundle legal: 0 alone is written, and onTransact
                    // passes null on to the server method.
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // A null callback is sent as a null binder, which the Stub side turns back
                    // into null.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags of 0 make this a two-way call: the thread waits until the server's
                    // sendDeferred has run and the reply, holding only the exception header, comes
                    // back.
                    mRemote.transact(Stub.TRANSACTION_sendDeferred, _data, _reply, 0);
                    // Rethrows an exception that the remote side recorded in the reply header; a
                    // normal reply passes through with nothing more to read.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendSuccess(Bundle data, IEventCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_sendSuccess, _data, _reply, 0);
                    // Same exception check as sendDeferred, run after the blocking sendSuccess
                    // transaction returns.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendError(Bundle data, IEventCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_sendError, _data, _reply, 0);
                    // Error replies are checked the same way; the reply carries nothing beyond the
                    // header.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled even when transact throws a RemoteException.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
