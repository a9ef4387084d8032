/*
 * Carries a one-way Binder callback that reports an EndpointState and a status string to another
 * process. Proxy.onResult writes the interface token, a presence flag with the EndpointState's
 * fields, and the status, then sends code 1 without waiting for a reply. Stub.onTransact checks
 * the token and uses EndpointState.CREATOR to rebuild the state before it calls the receiver's
 * onResult. A null state is sent as a 0 flag and read back as null.
 */
package amazon.speech.simclient.endpointstate.callback;

import amazon.speech.simclient.endpointstate.model.EndpointState;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IStateUpdatedCallback extends IInterface {
    /**
     * Token that each call starts with. onTransact compares it through enforceInterface, so sender
     * and receiver must agree on it exactly.
     */
    public static final String DESCRIPTOR = "amazon.speech.simclient.endpointstate.callback.IStateUpdatedCallback";

    void onResult(EndpointState endpointState, String statusCode) throws RemoteException;

    /**
     * Does nothing on onResult and has no Binder, since asBinder returns null.
     */
    public static class Default implements IStateUpdatedCallback {
        @Override
        public void onResult(EndpointState endpointState, String statusCode) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IStateUpdatedCallback {
        /**
         * Same value as IBinder.FIRST_CALL_TRANSACTION, which puts it inside the range where the
         * token is checked.
         */
        static final int TRANSACTION_onResult = 1;

        public Stub() {
            // Lets a caller in the same process get this object back from asInterface instead of a
            // Proxy.
            attachInterface(this, IStateUpdatedCallback.DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder local to this process that implements the interface
         * is returned as it is, and any other binder is wrapped in a Proxy.
         */
        public static IStateUpdatedCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(IStateUpdatedCallback.DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IStateUpdatedCallback)) {
                return new Proxy(iBinder);
            }
            return (IStateUpdatedCallback) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // System transactions carry no token, so the check is limited to the user call range.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(IStateUpdatedCallback.DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION is the interface descriptor query transaction
            if (code != IBinder.INTERFACE_TRANSACTION) {
                if (code != TRANSACTION_onResult) {
                    return super.onTransact(code, data, reply, flags);
                }
                // The presence flag and the EndpointState's fields come first, then the status
                // string, in the order Proxy.onResult wrote them.
                onResult((EndpointState) _Parcel.readTypedObject(data, EndpointState.CREATOR), data.readString());
                return true;
            }
            reply.writeString(IStateUpdatedCallback.DESCRIPTOR);
            return true;
        }

        public static class Proxy implements IStateUpdatedCallback {
            /**
             * Remote binder that each call is sent to.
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
                return IStateUpdatedCallback.DESCRIPTOR;
            }

            @Override
            public void onResult(EndpointState endpointState, String statusCode) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(IStateUpdatedCallback.DESCRIPTOR);
                    // A null state writes just the flag 0. Otherwise it writes 1 and then the
                    // identifier, metadata and payload parcelables.
                    _Parcel.writeTypedObject(obtain, endpointState, 0);
                    obtain.writeString(statusCode);
                    // FLAG_ONEWAY: the caller does not block, there is no reply parcel, and
                    // failures on the receiving side are not returned.
                    this.mRemote.transact(TRANSACTION_onResult, obtain, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Runs whether or not transact throws, so the pooled parcel is always
                    // released.
                    obtain.recycle();
                }
            }
        }
    }

    public static class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            // A zero flag means a null was written and nothing follows. Any other value means
            // CREATOR must read the object's fields next.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Writes the flag before the object because the reader needs it to decide whether to call
         * createFromParcel at all.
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
