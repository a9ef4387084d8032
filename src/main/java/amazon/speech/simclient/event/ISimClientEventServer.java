/*
 * Defines the binder contract for handing events to an event server, with the marshalling for both
 * sides. A caller gets an implementation through Stub.asInterface. In the same process that is the
 * server object itself; otherwise it is a Proxy that writes each call's arguments into a Parcel,
 * sends them under a fixed transaction code and blocks on the reply. On the serving side,
 * Stub.onTransact reads the arguments back in the same order and calls the abstract method. Both
 * sides must agree on the descriptor, the codes and the field order of every call.
 */
package amazon.speech.simclient.event;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The SIM's event server: sends a client's events to the voice service and reports each outcome through the event's callback.
 */
public interface ISimClientEventServer extends IInterface {
    /**
     * Interface token written first into every request and checked by enforceInterface on receipt;
     * it is also the answer to INTERFACE_TRANSACTION, so both sides must use the identical string.
     */
    String DESCRIPTOR = "amazon.speech.simclient.event.ISimClientEventServer";

    void sendEvent(EventMetadata metadata, String payloadJson, IEventCallback callback) throws RemoteException;
    /**
     * The only call that hands an object back: the server returns the promise as a strong binder
     * in the reply, or a null binder when it returns null.
     */
    IEventDeliveryPromise sendGuaranteeEvent(EventRetryMetadata retryMetadata, EventMetadata eventMetadata, String payloadJson, IEventDeliveryGuaranteeCallback callback) throws RemoteException;
    /**
     * The clientToken travels as the binder itself, not through asBinder; clearDeathEvents is
     * passed a token the same way.
     */
    void addDeathEvent(EventMetadata metadata, String payloadJson, IBinder clientToken) throws RemoteException;
    void clearDeathEvents(IBinder clientToken) throws RemoteException;

    /** Local-side binder: the service or callback extends this. */
    abstract class Stub extends Binder implements ISimClientEventServer {
        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order; Proxy and onTransact
         * must use the same value for each call, or a request is dispatched to the wrong method.
         */
        static final int TRANSACTION_sendEvent = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_sendGuaranteeEvent = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_addDeathEvent = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_clearDeathEvents = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface finds
            // it for callers in the same process and their calls skip marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the object itself when the binder is local and
         * implements this interface. Otherwise it returns a new Proxy, so every call here on a
         * remote binder makes a fresh wrapper.
         */
        public static ISimClientEventServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISimClientEventServer) {
                return (ISimClientEventServer) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case checks the token, then reads arguments in exactly the order Proxy wrote
            // them; one field out of order misreads every field after it.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_sendEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int says whether a parcelable follows: 0 means the caller passed
                    // null, any other value means the object's fields come next.
                    EventMetadata arg0 = data.readInt() != 0 ? EventMetadata.CREATOR.createFromParcel(data) : null;
                    String arg1 = data.readString();
                    // The callback arrives as a binder and is turned back into an IEventCallback
                    // through its Stub.asInterface.
                    IEventCallback arg2 = IEventCallback.Stub.asInterface(data.readStrongBinder());
                    sendEvent(arg0, arg1, arg2);
                    // Writes the no-exception marker that Proxy's readException consumes before
                    // any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendGuaranteeEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    EventRetryMetadata arg0 = data.readInt() != 0 ? EventRetryMetadata.CREATOR.createFromParcel(data) : null;
                    EventMetadata arg1 = data.readInt() != 0 ? EventMetadata.CREATOR.createFromParcel(data) : null;
                    String arg2 = data.readString();
                    IEventDeliveryGuaranteeCallback arg3 = IEventDeliveryGuaranteeCallback.Stub.asInterface(data.readStrongBinder());
                    IEventDeliveryPromise result = sendGuaranteeEvent(arg0, arg1, arg2, arg3);
                    reply.writeNoException();
                    // The result is written after the marker; a null promise goes over as a null
                    // binder.
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_addDeathEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    EventMetadata arg0 = data.readInt() != 0 ? EventMetadata.CREATOR.createFromParcel(data) : null;
                    String arg1 = data.readString();
                    IBinder arg2 = data.readStrongBinder();
                    addDeathEvent(arg0, arg1, arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_clearDeathEvents: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder arg0 = data.readStrongBinder();
                    clearDeathEvents(arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes not listed here go to Binder's own handling, which covers the
                    // framework's codes and otherwise returns false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Remote-side binder: marshals each call to the service. */
        static class Proxy implements ISimClientEventServer {
            /**
             * The remote binder every call is sent through; asBinder hands it out unchanged.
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
            public void sendEvent(EventMetadata metadata, String payloadJson, IEventCallback callback) throws RemoteException {
                // Takes a request parcel and a reply parcel from the pool; the call blocks until
                // the reply is filled.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the 1/0 presence flag that onTransact tests before reading metadata.
                    if (metadata != null) {
                        _data.writeInt(1);
                        metadata.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(payloadJson);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_sendEvent, _data, _reply, 0);
                    // Rethrows here any exception the server reported in the reply; with none
                    // reported, the call simply returns.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, so they are returned even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IEventDeliveryPromise sendGuaranteeEvent(EventRetryMetadata retryMetadata, EventMetadata eventMetadata, String payloadJson, IEventDeliveryGuaranteeCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Retry metadata goes first and event metadata second, each behind its own
                    // presence flag, matching the reads in onTransact.
                    if (retryMetadata != null) {
                        _data.writeInt(1);
                        retryMetadata.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (eventMetadata != null) {
                        _data.writeInt(1);
                        eventMetadata.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(payloadJson);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_sendGuaranteeEvent, _data, _reply, 0);
                    _reply.readException();
                    // Reads the promise binder that follows the no-exception marker and wraps it
                    // as an IEventDeliveryPromise.
                    return IEventDeliveryPromise.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addDeathEvent(EventMetadata metadata, String payloadJson, IBinder clientToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (metadata != null) {
                        _data.writeInt(1);
                        metadata.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(payloadJson);
                    // The token is written as given; a null token goes over as a null binder.
                    _data.writeStrongBinder(clientToken);
                    mRemote.transact(Stub.TRANSACTION_addDeathEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void clearDeathEvents(IBinder clientToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(clientToken);
                    mRemote.transact(Stub.TRANSACTION_clearDeathEvents, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
