/*
 * Delivers a one-way notice over a binder that an endpoint state was removed, carrying the state's
 * identifier and a status string. A holder of an IBinder calls Stub.asInterface to get a callback.
 * In the same process that is the Stub itself; otherwise it is a Proxy. Proxy.onResult writes the
 * arguments into a Parcel, and the receiving Stub's onTransact reads them back in the same order
 * before calling the implementation's onResult. The write order in Proxy and the read order in
 * onTransact must therefore change together.
 */
package amazon.speech.simclient.endpointstate.callback;

import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * One-way callback with the removed endpoint state's identifier and the status name.
 */
public interface IStateRemovedCallback extends IInterface {
    /**
     * Token that each Proxy call writes first and onTransact checks with enforceInterface; if the
     * two ends disagree, enforceInterface throws instead of dispatching.
     */
    String DESCRIPTOR = "amazon.speech.simclient.endpointstate.callback.IStateRemovedCallback";

    void onResult(EndpointStateIdentifier endpointStateIdentifier, String statusCode) throws RemoteException;

    /** Local-side binder: the service or callback extends this. */
    abstract class Stub extends Binder implements IStateRemovedCallback {
        /**
         * Code shared by Proxy and onTransact; if one side is changed alone, calls fall through to
         * the default branch.
         */
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IStateRemovedCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null local interface means the binder lives in this process, so the Stub is
            // returned directly and calls skip parceling.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IStateRemovedCallback) {
                return (IStateRemovedCallback) local;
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
                    // A leading int marks presence: 0 means the sender passed a null identifier,
                    // so no identifier fields follow.
                    EndpointStateIdentifier arg0 = data.readInt() != 0 ? EndpointStateIdentifier.CREATOR.createFromParcel(data) : null;
                    String arg1 = data.readString();
                    onResult(arg0, arg1);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Remote-side binder: marshals each call to the service. */
        static class Proxy implements IStateRemovedCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onResult(EndpointStateIdentifier endpointStateIdentifier, String statusCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (endpointStateIdentifier != null) {
                        _data.writeInt(1);
                        endpointStateIdentifier.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(statusCode);
                    // FLAG_ONEWAY with a null reply parcel makes transact return without waiting
                    // for the receiver, so the receiver's failures do not reach this caller.
                    mRemote.transact(Stub.TRANSACTION_onResult, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Returns the pooled parcel even when transact throws.
                    _data.recycle();
                }
            }
        }
    }
}
