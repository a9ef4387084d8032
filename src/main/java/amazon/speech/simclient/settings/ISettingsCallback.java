/*
 * Defines the binder contract for receiving setting changes. A Proxy sends a key and a value as
 * two strings in one one-way transaction, and Stub.onTransact reads them back in the same order
 * and calls onSettingChanged. Stub.asInterface gives same-process callers the object itself and
 * others a Proxy.
 */
package amazon.speech.simclient.settings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * One-way callback with a setting's key and its value as text.
 */
public interface ISettingsCallback extends IInterface {
    /**
     * Checked on every incoming request by enforceInterface; sender and receiver must share it.
     */
    String DESCRIPTOR = "amazon.speech.simclient.settings.ISettingsCallback";

    void onSettingChanged(String key, String value) throws RemoteException;

    /** Local-side binder: the service or callback extends this. */
    abstract class Stub extends Binder implements ISettingsCallback {
        /**
         * The single call code; the Proxy and onTransact must use the same value.
         */
        static final int TRANSACTION_onSettingChanged = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for null, the object itself for a local implementation, and otherwise a new
         * Proxy.
         */
        public static ISettingsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISettingsCallback) {
                return (ISettingsCallback) local;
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
                case TRANSACTION_onSettingChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    // Key first, then value, in the order Proxy writes them; either may be null,
                    // since writeString accepts null.
                    String arg0 = data.readString();
                    String arg1 = data.readString();
                    onSettingChanged(arg0, arg1);
                    // No reply is written, because the call arrives one-way.
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Remote-side binder: marshals each call to the service. */
        static class Proxy implements ISettingsCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSettingChanged(String key, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeString(value);
                    // One-way: the sender does not wait for the callback to run, and an exception
                    // thrown in it is not returned here.
                    mRemote.transact(Stub.TRANSACTION_onSettingChanged, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
