/*
 * One-way binder callback that delivers a list of EndpointState entries together with a status
 * string. The Proxy writes the token, the typed list and the status, then transacts with
 * FLAG_ONEWAY and no reply parcel, so the sender does not wait for onResult. Stub.onTransact reads
 * the list and the status in that order and calls onResult without writing a reply.
 */
package amazon.speech.simclient.endpointstate.callback;

import amazon.speech.simclient.endpointstate.model.EndpointState;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;

/**
 * One-way callback with all endpoint states of a type and the status name.
 */
public interface IStateBulkRetrievedCallback extends IInterface {
    /**
     * Token and local lookup key; it must be identical on both sides for enforceInterface to pass.
     */
    String DESCRIPTOR = "amazon.speech.simclient.endpointstate.callback.IStateBulkRetrievedCallback";

    void onResult(List<EndpointState> endpointStates, String statusCode) throws RemoteException;

    /** Local-side binder: the service or callback extends this. */
    abstract class Stub extends Binder implements IStateBulkRetrievedCallback {
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IStateBulkRetrievedCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IStateBulkRetrievedCallback) {
                return (IStateBulkRetrievedCallback) local;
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
                case TRANSACTION_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // createTypedArrayList pairs with writeTypedList on the Proxy: a null list
                    // written there comes back as null, and an empty list comes back as an empty
                    // one.
                    List<EndpointState> arg0 = data.createTypedArrayList(EndpointState.CREATOR);
                    String arg1 = data.readString();
                    onResult(arg0, arg1);
                    // No writeNoException here: a one-way call has no reply parcel to fill, and
                    // nothing on the sender's side reads one.
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Remote-side binder: marshals each call to the service. */
        static class Proxy implements IStateBulkRetrievedCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onResult(List<EndpointState> endpointStates, String statusCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes a count and then each element through its own writeToParcel, with a
                    // null marker per element.
                    _data.writeTypedList(endpointStates);
                    _data.writeString(statusCode);
                    // FLAG_ONEWAY with a null reply returns as soon as the transaction is queued;
                    // an exception thrown inside the receiver's onResult never reaches this
                    // caller.
                    mRemote.transact(Stub.TRANSACTION_onResult, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Only the request parcel exists here, so it is the only one to recycle.
                    _data.recycle();
                }
            }
        }
    }
}
