/*
 * Carries a one-way Binder callback that hands a Bundle and a status string to another process. A
 * sender gets a Proxy from Stub.asInterface; the Proxy's onResult packs the arguments into a
 * Parcel and sends transaction code 1. In the receiving process, Stub.onTransact checks the
 * interface token, rebuilds the arguments and calls the receiver's own onResult. _Parcel writes a
 * presence flag before the Bundle so a null Bundle arrives as null.
 */
package amazon.speech.simclient.endpointstate.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IStateSettingAddedCallback extends IInterface {
    /**
     * Interface token written at the start of every call and checked by onTransact. Both sides
     * must use the identical string, or enforceInterface throws a SecurityException.
     */
    public static final String DESCRIPTOR = "amazon.speech.simclient.endpointstate.callback.IStateSettingAddedCallback";

    void onResult(Bundle bundle, String statusCode) throws RemoteException;

    /**
     * No-op implementation: onResult ignores its arguments and asBinder returns null, so there is
     * no Binder to pass to another process.
     */
    public static class Default implements IStateSettingAddedCallback {
        @Override
        public void onResult(Bundle bundle, String statusCode) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IStateSettingAddedCallback {
        /**
         * Equals IBinder.FIRST_CALL_TRANSACTION, so calls with this code fall in the range where
         * onTransact checks the token.
         */
        static final int TRANSACTION_onResult = 1;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in the same process return
            // this object itself instead of a Proxy.
            attachInterface(this, IStateSettingAddedCallback.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local object when the binder lives in
         * this process and implements this interface, and otherwise wraps the binder in a Proxy.
         */
        public static IStateSettingAddedCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(IStateSettingAddedCallback.DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IStateSettingAddedCallback)) {
                return new Proxy(iBinder);
            }
            return (IStateSettingAddedCallback) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user transaction codes carry the interface token. System codes such as
            // INTERFACE_TRANSACTION arrive without it, so checking the token for them would
            // misread the data.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(IStateSettingAddedCallback.DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION is the interface descriptor query transaction
            if (code != IBinder.INTERFACE_TRANSACTION) {
                if (code != TRANSACTION_onResult) {
                    return super.onTransact(code, data, reply, flags);
                }
                // Reads the values in the order Proxy.onResult wrote them: the flag-prefixed
                // Bundle, then the status string.
                onResult((Bundle) _Parcel.readTypedObject(data, Bundle.CREATOR), data.readString());
                return true;
            }
            reply.writeString(IStateSettingAddedCallback.DESCRIPTOR);
            return true;
        }

        public static class Proxy implements IStateSettingAddedCallback {
            /**
             * Binder of the remote receiver; every call is sent through it.
             */
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IStateSettingAddedCallback.DESCRIPTOR;
            }

            @Override
            public void onResult(Bundle bundle, String statusCode) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(IStateSettingAddedCallback.DESCRIPTOR);
                    // The Bundle goes first, behind its 1/0 presence flag, then the status string;
                    // onTransact reads them in this order.
                    _Parcel.writeTypedObject(obtain, bundle, 0);
                    obtain.writeString(statusCode);
                    // FLAG_ONEWAY makes the call return without waiting. That is why no reply
                    // parcel is passed and exceptions thrown by the receiver never reach the
                    // caller.
                    this.mRemote.transact(TRANSACTION_onResult, obtain, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Returns the parcel to the pool even when transact throws.
                    obtain.recycle();
                }
            }
        }
    }

    public static class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            // A 0 flag marks a null written by writeTypedObject, so no fields follow. Any other
            // value means the object's fields come next.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Example: a null Bundle writes only the int 0, and a non-null one writes 1 followed by
         * its contents. The receiver relies on this flag to tell the two apart.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T t, int i) {
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }
    }
}
