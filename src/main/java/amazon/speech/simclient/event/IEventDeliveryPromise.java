/*
 * Defines a Binder handle for a pending event delivery that lets the client side cancel the event
 * from another process. Stub.asInterface gives the same-process object or a Proxy. Proxy.cancel
 * sends a one-way transaction containing only the interface token, and Stub.onTransact verifies
 * that token before calling cancel on the implementation. Default does nothing and exposes no
 * binder.
 */
package amazon.speech.simclient.event;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A promise for an event delivery between different processes, through which the client side
 * can cancel the event.
 */
public interface IEventDeliveryPromise extends IInterface {
    String DESCRIPTOR = "amazon.speech.simclient.event.IEventDeliveryPromise";

    /**
     * Cancel the event with this {@link IEventDeliveryPromise}.
     */
    void cancel() throws RemoteException;

    /**
     * Default implementation for IEventDeliveryPromise.
     */
    public static class Default implements IEventDeliveryPromise {

        @Override
        public void cancel() throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IEventDeliveryPromise {

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Attaching under DESCRIPTOR is what lets asInterface find this object without a Proxy
            // in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an amazon.speech.simclient.event.IEventDeliveryPromise interface,
         * generating a proxy if needed.
         */
        public static IEventDeliveryPromise asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local implementation is returned as is; any other non-null binder is wrapped so
            // cancel becomes a cross-process transaction.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IEventDeliveryPromise))) {
                return ((IEventDeliveryPromise) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user-range codes carry a token, so system transactions skip enforcement while
            // cancel requires a matching descriptor.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // Cancel has no arguments, so nothing is read beyond the token.
                case TRANSACTION_cancel: {
                    this.cancel();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * The only user code; both sides must agree it is FIRST_CALL_TRANSACTION + 0.
         */
        static final int TRANSACTION_cancel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Proxy object to transmit and receive commands.
         */
        public static class Proxy implements IEventDeliveryPromise {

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
            public void cancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Because the call is one-way, it returns without waiting for the cancellation
                    // to run, and no result or receiver-side exception comes back.
                    mRemote.transact(Stub.TRANSACTION_cancel, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
