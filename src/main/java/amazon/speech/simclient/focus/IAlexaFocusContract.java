/*
 * Defines the binder contract for focus requests between a client and the focus service. Proxy
 * writes the arguments of requestFocus, releaseFocus, releaseFocusForced and setFocusForced into a
 * Parcel headed by the interface token and sends it one-way with codes 7, 2, 8 and 3. On the
 * service side, Stub.onTransact checks the token, reads the fields back in the same order and
 * calls the matching method. Default implements every method as a no-op and has a null binder. A
 * change to a field order or a code must be made on both sides.
 */
package amazon.speech.simclient.focus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The four methods that take a name, type and token declare RemoteException because Proxy sends
 * them through IBinder.transact; the four without arguments do not.
 */
public interface IAlexaFocusContract extends IInterface {
    /**
     * Sent as code 7; the callback is written as a binder and rebuilt with
     * IFocusModificationCallback.Stub.asInterface on the receiving side.
     */
    void requestFocus(String name, int type, IBinder token, IFocusModificationCallback callback) throws RemoteException;

    void observeFocus();

    void stopListening();

    void clearFocus();

    /**
     * Sent as code 2 with no callback, so the caller gets no result back.
     */
    void releaseFocus(String name, int type, IBinder token) throws RemoteException;

    /**
     * Sent as code 8 with the same fields, in the same order, as requestFocus.
     */
    void releaseFocusForced(String name, int type, IBinder token, IFocusModificationCallback callback) throws RemoteException;

    void resetFocus();

    /**
     * Sent as code 3; forced travels as an int, 1 for true and 0 for false.
     */
    void setFocusForced(String name, int type, IBinder token, boolean forced) throws RemoteException;

    /**
     * Service-side base: a subclass supplies the eight methods, and onTransact routes each
     * incoming code to one of them.
     */
    abstract class Stub extends Binder implements IAlexaFocusContract {
        /**
         * Assigned in the static block, so a client class that reads it makes Stub initialize.
         */
        public static final int INIT_TOKEN;

        static {
            INIT_TOKEN = 0;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user transaction codes carry the interface token, and a Parcel written for
            // another interface is rejected here with an exception; system codes skip the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("amazon.speech.simclient.focus.IAlexaFocusContract");
            }
            // INTERFACE_TRANSACTION asks for the descriptor, which is answered below; every other
            // code goes to the switch.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                boolean fallback = false;
                switch (code) {
                    case 1: {
                        // Reads a binder and then a string before calling stopListening, so a
                        // sender must write them in that order.
                        data.readStrongBinder();
                        data.readString();
                        stopListening();
                        break;
                    }
                    case 2:
                        // Java evaluates arguments left to right, so the reads run string, int,
                        // binder, matching the order Proxy.releaseFocus writes them.
                        releaseFocus(data.readString(), data.readInt(), data.readStrongBinder());
                        break;
                    case 3:
                        setFocusForced(data.readString(), data.readInt(), data.readStrongBinder(),
                                data.readInt() != 0 ? true : fallback);
                        break;
                    case 4: {
                        data.readString();
                        clearFocus();
                        break;
                    }
                    case 5: {
                        // Consumes a string, an int and three binders before calling observeFocus.
                        data.readString();
                        data.readInt();
                        data.readStrongBinder();
                        IFocusModificationCallback.Stub.asInterface(data.readStrongBinder());
                        IBinder callbackBinder = data.readStrongBinder();
                        if (callbackBinder != null) {
                            IInterface localInterface = callbackBinder.queryLocalInterface("amazon.speech.simclient.focus.IFocusChangedCallback");
                            if (localInterface != null && localInterface instanceof IFocusChangedCallback) {
                                IFocusChangedCallback focusChangedCallback = (IFocusChangedCallback) localInterface;
                            }
                        }
                        observeFocus();
                        break;
                    }
                    case 6: {
                        // Consumes a string, an int, two binders and an int before calling
                        // resetFocus.
                        data.readString();
                        data.readInt();
                        data.readStrongBinder();
                        IFocusModificationCallback.Stub.asInterface(data.readStrongBinder());
                        data.readInt();
                        resetFocus();
                        break;
                    }
                    case 7:
                        // Matches Proxy.requestFocus; asInterface gives null for a null callback
                        // binder, the local object when in-process, and otherwise a Proxy.
                        requestFocus(data.readString(), data.readInt(), data.readStrongBinder(),
                                IFocusModificationCallback.Stub.asInterface(data.readStrongBinder()));
                        break;
                    case 8:
                        releaseFocusForced(data.readString(), data.readInt(), data.readStrongBinder(),
                                IFocusModificationCallback.Stub.asInterface(data.readStrongBinder()));
                        break;
                    default:
                        // Codes outside this switch go to Binder.onTransact, which handles system
                        // codes and reports the rest as not handled.
                        return super.onTransact(code, data, reply, flags);
                }
                // Every handled code reports success without writing a reply, in line with the
                // one-way calls that Proxy sends.
                return true;
            }
            // Answers the descriptor query so a caller can check which interface this binder
            // implements.
            reply.writeString("amazon.speech.simclient.focus.IAlexaFocusContract");
            return true;
        }

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface in the same process return
            // this object instead of a Proxy.
            attachInterface(this, "amazon.speech.simclient.focus.IAlexaFocusContract");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Client side: wraps the service's binder and turns calls into Parcel transactions.
         */
        static class Proxy implements IAlexaFocusContract {
            private IBinder remote;

            Proxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                // Returns the wrapped remote binder, not the Proxy, so passing it on hands over
                // the real service reference.
                return this.remote;
            }

            @Override
            public final void clearFocus() {
            }

            @Override
            public final void observeFocus() {
            }

            @Override
            public final void releaseFocus(final String name, final int type, final IBinder token) throws RemoteException {
                // Parcels come from a pool, and the finally block returns this one even if
                // transact throws.
                final Parcel obtain = Parcel.obtain();
                try {
                    // Must be written first, because Stub.onTransact checks it with
                    // enforceInterface before reading any field.
                    obtain.writeInterfaceToken("amazon.speech.simclient.focus.IAlexaFocusContract");
                    obtain.writeString(name);
                    obtain.writeInt(type);
                    obtain.writeStrongBinder(token);
                    // FLAG_ONEWAY: the call returns without waiting for the service, so no reply
                    // Parcel is passed.
                    this.remote.transact(2, obtain, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void releaseFocusForced(final String name, final int type, final IBinder token, final IFocusModificationCallback callback) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("amazon.speech.simclient.focus.IAlexaFocusContract");
                    obtain.writeString(name);
                    obtain.writeInt(type);
                    obtain.writeStrongBinder(token);
                    // writeStrongInterface writes the callback's binder, or null for a null
                    // callback, and asInterface on the other side maps null back to null.
                    obtain.writeStrongInterface(callback);
                    // Code 8 pairs with the Stub case that calls releaseFocusForced.
                    this.remote.transact(8, obtain, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void requestFocus(final String name, final int type, final IBinder token, final IFocusModificationCallback callback) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("amazon.speech.simclient.focus.IAlexaFocusContract");
                    obtain.writeString(name);
                    obtain.writeInt(type);
                    obtain.writeStrongBinder(token);
                    obtain.writeStrongInterface(callback);
                    // One-way like the other calls, so the caller gets no return value and the
                    // callback is the only channel for a result.
                    this.remote.transact(7, obtain, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void resetFocus() {
            }

            @Override
            public final void setFocusForced(final String name, final int type, final IBinder token, final boolean forced) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("amazon.speech.simclient.focus.IAlexaFocusContract");
                    obtain.writeString(name);
                    obtain.writeInt(type);
                    obtain.writeStrongBinder(token);
                    // Booleans travel as ints: true writes 1 and false writes 0, and Stub reads
                    // any nonzero value as true.
                    int n = 0;
                    if (forced) {
                        n = 1;
                    }
                    obtain.writeInt(n);
                    // Code 3 pairs with the setFocusForced case in Stub.
                    this.remote.transact(3, obtain, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void stopListening() {
            }
        }
    }

    /**
     * No-op implementation: every method returns at once and asBinder gives null, so there is no
     * binder to pass to another process.
     */
    class Default implements IAlexaFocusContract {
        @Override
        public final void requestFocus(String name, int type, IBinder token, IFocusModificationCallback callback) {
        }

        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void observeFocus() {
        }

        @Override
        public final void stopListening() {
        }

        @Override
        public final void clearFocus() {
        }

        @Override
        public final void releaseFocus(String name, int type, IBinder token) {
        }

        @Override
        public final void releaseFocusForced(String name, int type, IBinder token, IFocusModificationCallback callback) {
        }

        @Override
        public final void resetFocus() {
        }

        @Override
        public final void setFocusForced(String name, int type, IBinder token, boolean forced) {
        }
    }
}
