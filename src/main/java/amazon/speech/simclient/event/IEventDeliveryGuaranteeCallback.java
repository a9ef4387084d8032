/*
 * Defines a Binder callback that relays the outcome of a delivery-guaranteed event between
 * processes: a cancellation, a plain result, a success with no content, or a result with an event
 * id. Stub.asInterface returns the local object in the same process and a Proxy otherwise. Proxy
 * methods write the interface token and string arguments into a Parcel and send them as one-way
 * transactions. Stub.onTransact verifies the token, reads the arguments in the same order and
 * dispatches by code. Default supplies no-op bodies and no binder.
 */
package amazon.speech.simclient.event;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Event delivery guarantee callback that can accept and relay the event processing result.
 */
public interface IEventDeliveryGuaranteeCallback extends IInterface {
    /**
     * Used as the token in every Proxy parcel, enforced in onTransact and used for same-process
     * lookup; both ends must hold the identical string.
     */
    String DESCRIPTOR = "amazon.speech.simclient.event.IEventDeliveryGuaranteeCallback";

    /**
     * Invoked when the delivery guarantee is cancelled.
     */
    void onCancelled() throws RemoteException;

    /**
     * Invoked when an event outcome is determined and provides metadata
     * associated with the resulting outcome.
     */
    void onResult(String eventMetadata, String processingResult) throws RemoteException;

    /**
     * No arguments are sent; only the interface token travels with this call.
     */
    void onResultSuccessNoContent() throws RemoteException;

    /**
     * Unlike IEventCallback, eventId is the middle argument here, between eventMetadata and
     * processingResult; Proxy writes and onTransact reads in exactly this order.
     */
    void onResultWithEventId(String eventMetadata, String eventId, String processingResult) throws RemoteException;

    /**
     * Default implementation for IEventDeliveryGuaranteeCallback.
     */
    public static class Default implements IEventDeliveryGuaranteeCallback {

        @Override
        public void onCancelled() throws RemoteException {
        }

        @Override
        public void onResult(String eventMetadata, String processingResult) throws RemoteException {
        }

        @Override
        public void onResultSuccessNoContent() throws RemoteException {
        }

        @Override
        public void onResultWithEventId(String eventMetadata, String eventId, String processingResult) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            // Returning no binder means this no-op implementation cannot be sent to another
            // process.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IEventDeliveryGuaranteeCallback {

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Attaching under DESCRIPTOR lets asInterface hand back this object directly to
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an amazon.speech.simclient.event.IEventDeliveryGuaranteeCallback interface,
         * generating a proxy if needed.
         */
        public static IEventDeliveryGuaranteeCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Checking for a local implementation first avoids parceling for same-process callers;
            // any other binder is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IEventDeliveryGuaranteeCallback) {
                return ((IEventDeliveryGuaranteeCallback) iin);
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
            // System codes outside the user range carry no interface token, so the check applies
            // only to FIRST_CALL_TRANSACTION through LAST_CALL_TRANSACTION.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // Reads eventMetadata then processingResult, the order Proxy.onResult writes them.
                case TRANSACTION_onResult: {
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onResult(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onResultSuccessNoContent: {
                    this.onResultSuccessNoContent();
                    return true;
                }
                // Cancellation carries no payload besides the token.
                case TRANSACTION_onCancelled: {
                    this.onCancelled();
                    return true;
                }
                // The three strings are read as metadata, eventId, processingResult; swapping
                // these reads would silently pass the id as the result.
                case TRANSACTION_onResultWithEventId: {
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    this.onResultWithEventId(_arg0, _arg1, _arg2);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Codes are not assigned in declaration order: onCancelled is FIRST_CALL_TRANSACTION + 2
         * and onResultWithEventId is + 3, and a peer using different numbers would invoke the
         * wrong method.
         */
        static final int TRANSACTION_onResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onResultSuccessNoContent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onCancelled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onResultWithEventId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

        /**
         * Proxy object to transmit and receive commands.
         */
        public static class Proxy implements IEventDeliveryGuaranteeCallback {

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
            public void onCancelled() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // One-way transactions return immediately with no reply parcel, so the caller
                    // learns nothing about how the receiver handled the call.
                    mRemote.transact(Stub.TRANSACTION_onCancelled, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onResult(String eventMetadata, String processingResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(eventMetadata);
                    data.writeString(processingResult);
                    mRemote.transact(Stub.TRANSACTION_onResult, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The finally block recycles the parcel whether or not transact throws.
                    data.recycle();
                }
            }

            @Override
            public void onResultSuccessNoContent() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onResultSuccessNoContent, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onResultWithEventId(String eventMetadata, String eventId, String processingResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(eventMetadata);
                    data.writeString(eventId);
                    data.writeString(processingResult);
                    mRemote.transact(Stub.TRANSACTION_onResultWithEventId, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
