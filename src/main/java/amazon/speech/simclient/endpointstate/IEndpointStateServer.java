/*
 * Binder interface for the endpoint state server. It adds a setting Bundle, updates, lists,
 * fetches and removes EndpointState entries, and reports the server's version. Five of its six
 * calls return nothing directly and carry a callback binder through which the server reports back;
 * only getServerVersion returns a value in the reply. Stub.asInterface returns an in-process Stub
 * or wraps a remote binder in a Proxy. Each Proxy method writes its arguments in declaration
 * order, with a 1 or 0 flag before each Parcelable, and Stub.onTransact reads them back in that
 * same order before calling the method.
 */
package amazon.speech.simclient.endpointstate;

import amazon.speech.simclient.endpointstate.callback.IStateBulkRetrievedCallback;
import amazon.speech.simclient.endpointstate.callback.IStateRemovedCallback;
import amazon.speech.simclient.endpointstate.callback.IStateRetrivedCallback;
import amazon.speech.simclient.endpointstate.callback.IStateSettingAddedCallback;
import amazon.speech.simclient.endpointstate.callback.IStateUpdatedCallback;
import amazon.speech.simclient.endpointstate.model.EndpointState;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The endpoint state server: keeps the device's endpoint states and answers each call through its callback with a StateResult name.
 */
public interface IEndpointStateServer extends IInterface {
    /**
     * Interface token and local lookup key. If the Proxy and the Stub carry different strings,
     * enforceInterface rejects the calls.
     */
    String DESCRIPTOR = "amazon.speech.simclient.endpointstate.IEndpointStateServer";

    void addEndpointStateSetting(Bundle state, IStateSettingAddedCallback callback) throws RemoteException;
    void updateEndpointState(EndpointState state, String updateType, String stateType, IStateUpdatedCallback callback) throws RemoteException;
    void getAllEndpointStates(String stateType, IStateBulkRetrievedCallback callback) throws RemoteException;
    void getEndpointState(EndpointStateIdentifier identifier, String stateType, IStateRetrivedCallback callback) throws RemoteException;
    void removeEndpointState(EndpointStateIdentifier identifier, String stateType, IStateRemovedCallback callback) throws RemoteException;
    int getServerVersion() throws RemoteException;

    /** Local-side binder: the service or callback extends this. */
    abstract class Stub extends Binder implements IEndpointStateServer {
        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position, from 0 for
         * addEndpointStateSetting up to 5 for getServerVersion. Inserting a method mid-list shifts
         * the later codes and breaks peers that keep the current ones.
         */
        static final int TRANSACTION_addEndpointStateSetting = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_updateEndpointState = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getAllEndpointStates = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getEndpointState = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_removeEndpointState = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getServerVersion = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; an object registered under DESCRIPTOR in this process is
         * returned without a Proxy.
         */
        public static IEndpointStateServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IEndpointStateServer) {
                return (IEndpointStateServer) local;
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
                case TRANSACTION_addEndpointStateSetting: {
                    data.enforceInterface(DESCRIPTOR);
                    // The setting arrives as a plain Bundle; a 0 flag means the Proxy had none,
                    // and addEndpointStateSetting receives null.
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    IStateSettingAddedCallback arg1 = IStateSettingAddedCallback.Stub.asInterface(data.readStrongBinder());
                    addEndpointStateSetting(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateEndpointState: {
                    data.enforceInterface(DESCRIPTOR);
                    // EndpointState is rebuilt through its own CREATOR when the flag is 1, and is
                    // null when it is 0.
                    EndpointState arg0 = data.readInt() != 0 ? EndpointState.CREATOR.createFromParcel(data) : null;
                    // The two strings must stay in this order on both sides; swapping them on one
                    // side would hand the update type to the stateType parameter.
                    String arg1 = data.readString();
                    String arg2 = data.readString();
                    // A null callback binder becomes null here, so updateEndpointState may receive
                    // no callback to report through.
                    IStateUpdatedCallback arg3 = IStateUpdatedCallback.Stub.asInterface(data.readStrongBinder());
                    updateEndpointState(arg0, arg1, arg2, arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAllEndpointStates: {
                    data.enforceInterface(DESCRIPTOR);
                    String arg0 = data.readString();
                    // The binder is converted to IStateBulkRetrievedCallback, whose Proxy sends
                    // onResult one-way, so the server's report does not wait on the client.
                    IStateBulkRetrievedCallback arg1 = IStateBulkRetrievedCallback.Stub.asInterface(data.readStrongBinder());
                    getAllEndpointStates(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getEndpointState: {
                    data.enforceInterface(DESCRIPTOR);
                    // The identifier with its presence flag comes first, then stateType and the
                    // callback, which is the layout the Proxy's getEndpointState writes.
                    EndpointStateIdentifier arg0 = data.readInt() != 0 ? EndpointStateIdentifier.CREATOR.createFromParcel(data) : null;
                    String arg1 = data.readString();
                    IStateRetrivedCallback arg2 = IStateRetrivedCallback.Stub.asInterface(data.readStrongBinder());
                    getEndpointState(arg0, arg1, arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeEndpointState: {
                    data.enforceInterface(DESCRIPTOR);
                    // removeEndpointState uses the same argument layout as getEndpointState,
                    // differing only in its code and callback type.
                    EndpointStateIdentifier arg0 = data.readInt() != 0 ? EndpointStateIdentifier.CREATOR.createFromParcel(data) : null;
                    String arg1 = data.readString();
                    IStateRemovedCallback arg2 = IStateRemovedCallback.Stub.asInterface(data.readStrongBinder());
                    removeEndpointState(arg0, arg1, arg2);
                    reply.writeNoException();
                    return true;
                }
                // The one call whose answer travels in the reply: the no-exception header comes
                // first, then the version int, and the Proxy reads them in that order.
                case TRANSACTION_getServerVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = getServerVersion();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default:
                    // Codes other than the six above and INTERFACE_TRANSACTION go to Binder's own
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Remote-side binder: marshals each call to the service. */
        static class Proxy implements IEndpointStateServer {
            /**
             * The remote binder that every call transacts on; asBinder returns it so the same
             * object can be passed on or compared.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void addEndpointStateSetting(Bundle state, IStateSettingAddedCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 and the Bundle, or 0 alone for null, which onTransact maps back to
                    // null.
                    if (state != null) {
                        _data.writeInt(1);
                        state.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Only the callback's binder crosses the process boundary; the Stub rebuilds
                    // an interface from it with asInterface.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addEndpointStateSetting, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateEndpointState(EndpointState state, String updateType, String stateType, IStateUpdatedCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (state != null) {
                        _data.writeInt(1);
                        state.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Written after the state and before the callback, which is the exact order in
                    // which onTransact reads arg1, arg2 and arg3.
                    _data.writeString(updateType);
                    _data.writeString(stateType);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // A blocking call with flags of 0 that returns once the server's
                    // updateEndpointState has run. The reply holds only the exception header, so
                    // any result has to come through the callback.
                    mRemote.transact(Stub.TRANSACTION_updateEndpointState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getAllEndpointStates(String stateType, IStateBulkRetrievedCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the type name and the callback go out; a bulk request has no
                    // identifier.
                    _data.writeString(stateType);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_getAllEndpointStates, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getEndpointState(EndpointStateIdentifier identifier, String stateType, IStateRetrivedCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null identifier is sent as a lone 0 and reaches the server method as null.
                    if (identifier != null) {
                        _data.writeInt(1);
                        identifier.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(stateType);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_getEndpointState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeEndpointState(EndpointStateIdentifier identifier, String stateType, IStateRemovedCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (identifier != null) {
                        _data.writeInt(1);
                        identifier.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(stateType);
                    // Same ending as getEndpointState: stateType, then the callback binder, then a
                    // blocking transact.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_removeEndpointState, _data, _reply, 0);
                    // Rethrows any exception recorded in the reply; otherwise the call returns
                    // with nothing more to read.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getServerVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getServerVersion, _data, _reply, 0);
                    _reply.readException();
                    // Read after readException, because the Stub writes the header before the
                    // version int.
                    return _reply.readInt();
                } finally {
                    // Recycled in finally, so a thrown RemoteException still returns both parcels.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
