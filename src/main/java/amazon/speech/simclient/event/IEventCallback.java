/*
 * Defines a Binder callback through which one process reports an event's outcome to another: a
 * result with a service error code, a success with no content, or a result with an event id. A
 * holder of an IBinder calls Stub.asInterface to get either the same-process object or a Proxy.
 * Each Proxy method writes the interface token and its strings into a Parcel and sends a one-way
 * transaction. On the receiving side, Stub.onTransact checks the token, reads the strings back in
 * the same order and calls the matching method, so the transaction codes and argument order must
 * agree on both sides.
 */
package amazon.speech.simclient.event;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback interface between the client application and the service.
 */
public interface IEventCallback extends IInterface {
    /**
     * Each Proxy call writes this as the interface token, onTransact enforces it, and asInterface
     * uses it for the local lookup; changing it on only one side makes the receiver reject every
     * call.
     */
    String DESCRIPTOR = "amazon.speech.simclient.event.IEventCallback";

    /**
     * Invoked when an event outcome is determined and provides metadata
     * associated with the resulting outcome.
     */
    void onEventResultWithoutId(String eventResult, String serviceErrorCode) throws RemoteException;

    void onSuccess() throws RemoteException;

    /**
     * Arguments cross the process boundary positionally, with eventId last; both Proxy and
     * onTransact rely on this order.
     */
    void onEventResult(String eventResult, String serviceErrorCode, String eventId) throws RemoteException;

    /**
     * Default implementation for IEventCallback.
     */
    public static class Default implements IEventCallback {

        @Override
        public void onEventResultWithoutId(String eventResult, String serviceErrorCode) throws RemoteException {
        }

        @Override
        public void onSuccess() throws RemoteException {
        }

        @Override
        public void onEventResult(String eventResult, String serviceErrorCode, String eventId) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            // A null binder means this no-op implementation cannot be handed to another process.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IEventCallback {

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface find
            // this object within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an amazon.speech.simclient.event.IEventCallback interface,
         * generating a proxy if needed.
         */
        public static IEventCallback asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            // In the same process the object itself is returned and calls are direct Java calls
            // without parceling; otherwise a Proxy wraps the binder and every call becomes a
            // transaction.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IEventCallback))) {
                return ((IEventCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user transaction codes carry an interface token, so enforcement is skipped for
            // system codes such as INTERFACE_TRANSACTION; a mismatched token makes
            // enforceInterface throw instead of dispatching.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // The code is named onResult but dispatches to onEventResultWithoutId; only the
                // numeric code has to match what Proxy sends.
                case TRANSACTION_onResult: {
                    String _arg0;
                    // Strings are read in the order Proxy writes them: result, then service error code.
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onEventResultWithoutId(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onResultSuccessNoContent: {
                    this.onSuccess();
                    return true;
                }
                case TRANSACTION_onResultWithEventId: {
                    String _arg0;
                    // Order is result, service error code, eventId, matching Proxy.onEventResult.
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    this.onEventResult(_arg0, _arg1, _arg2);
                    return true;
                }
                // Codes not handled here fall back to Binder's default handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION, so for example onResultWithEventId is
         * FIRST_CALL_TRANSACTION + 2; renumbering breaks any peer built with the old numbers.
         */
        static final int TRANSACTION_onResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onResultSuccessNoContent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onResultWithEventId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Proxy object to transmit and receive commands.
         */
        public static class Proxy implements IEventCallback {

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onEventResultWithoutId(String eventResult, String serviceErrorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(eventResult);
                    data.writeString(serviceErrorCode);
                    // With FLAG_ONEWAY, transact returns without waiting for the receiver and no
                    // reply is produced, which is why reply is null; exceptions thrown by the
                    // receiving implementation do not come back to this caller.
                    mRemote.transact(Stub.TRANSACTION_onResult, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    data.recycle();
                }
            }

            @Override
            public void onSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onResultSuccessNoContent, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onEventResult(String eventResult, String serviceErrorCode, String eventId) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(eventResult);
                    data.writeString(serviceErrorCode);
                    data.writeString(eventId);
                    mRemote.transact(Stub.TRANSACTION_onResultWithEventId, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
