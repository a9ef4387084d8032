/*
 * Defines the binder contract for registering and unregistering a settings callback per key.
 * Through a Proxy, each call writes the key and the callback's binder, plus a 1/0 flag for
 * sendCurrentValue when registering. It then blocks on a reply and rethrows any exception the
 * server reported. Stub.onTransact reads the fields in the same order, wraps the binder as an
 * ISettingsCallback and dispatches. Stub.asInterface returns the server object itself to callers
 * in the same process.
 */
package amazon.speech.simclient.settings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The SIM's settings server: tells registered callbacks the value of a setting when it changes (and at once, if asked).
 */
public interface ISettingsServer extends IInterface {
    /**
     * Token written into and checked on every request; it must be identical for both sides.
     */
    String DESCRIPTOR = "amazon.speech.simclient.settings.ISettingsServer";

    void registerCallback(String key, ISettingsCallback callback, boolean sendCurrentValue) throws RemoteException;
    void unregisterCallback(String key, ISettingsCallback callback) throws RemoteException;

    /** Local-side binder: the service or callback extends this. */
    abstract class Stub extends Binder implements ISettingsServer {
        /**
         * Codes run from FIRST_CALL_TRANSACTION in declaration order; Proxy and onTransact must
         * agree on each value.
         */
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null, a local implementation is returned directly, and a remote binder is
         * wrapped in a new Proxy.
         */
        public static ISettingsServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISettingsServer) {
                return (ISettingsServer) local;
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
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    String arg0 = data.readString();
                    // The callback comes as a binder and is wrapped again through
                    // ISettingsCallback.Stub.asInterface, which returns null for a null binder.
                    ISettingsCallback arg1 = ISettingsCallback.Stub.asInterface(data.readStrongBinder());
                    // The boolean travels as an int: 0 is false and any other value is true.
                    boolean arg2 = data.readInt() != 0;
                    registerCallback(arg0, arg1, arg2);
                    // Writes the no-exception marker that the Proxy's readException checks.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    String arg0 = data.readString();
                    ISettingsCallback arg1 = ISettingsCallback.Stub.asInterface(data.readStrongBinder());
                    unregisterCallback(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Remote-side binder: marshals each call to the service. */
        static class Proxy implements ISettingsServer {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerCallback(String key, ISettingsCallback callback, boolean sendCurrentValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    // A null callback goes over as a null binder.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Written after the key and the callback, matching the read order in
                    // onTransact; for example, true is sent as 1.
                    _data.writeInt(sendCurrentValue ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    // Rethrows here any exception the server wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, whether the call succeeds or throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(String key, ISettingsCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
