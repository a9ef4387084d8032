/*
 * Binder interface with a single call that returns the Directive held by the other side, or null.
 * Stub.asInterface hands back the Stub itself when it lives in this process, and a Proxy around
 * the binder otherwise. A call sends only the interface token. The reply carries the no-exception
 * header, a 1 or 0 presence flag, then the parcelled Directive when the flag is 1, in the order
 * Stub.onTransact writes it and Proxy.getDirective reads it.
 */
package amazon.speech.simclient.directive;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Hands out the one directive a directive intent carries.
 */
public interface IDirectiveHolder extends IInterface {
    /**
     * Sent by the Proxy as the interface token, checked by enforceInterface, and used as the key
     * for queryLocalInterface, so both sides must use this exact string.
     */
    String DESCRIPTOR = "amazon.speech.simclient.directive.IDirectiveHolder";

    Directive getDirective() throws RemoteException;

    /** Local-side binder: the service or callback extends this. */
    abstract class Stub extends Binder implements IDirectiveHolder {
        /**
         * Proxy and Stub must agree on this code; on a mismatch the call goes to Binder's default
         * onTransact instead.
         */
        static final int TRANSACTION_getDirective = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. The local cast only happens when the constructor's
         * attachInterface registered an object under DESCRIPTOR in this same process.
         */
        public static IDirectiveHolder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDirectiveHolder) {
                return (IDirectiveHolder) local;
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
                case TRANSACTION_getDirective: {
                    data.enforceInterface(DESCRIPTOR);
                    Directive result = getDirective();
                    reply.writeNoException();
                    // The flag lets a null Directive travel as a single 0 int, with no Directive
                    // data after it.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Remote-side binder: marshals each call to the service. */
        static class Proxy implements IDirectiveHolder {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public Directive getDirective() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDirective, _data, _reply, 0);
                    _reply.readException();
                    // Reads the presence flag before unparcelling, matching onTransact's write
                    // order; a flag of 0 returns null without touching Directive.CREATOR.
                    return _reply.readInt() != 0 ? Directive.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
