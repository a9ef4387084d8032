/*
 * Defines the Binder contract between a client and the context service. Proxy packs each call into
 * a Parcel headed by the interface token and sends it with a fixed transaction code. Stub checks
 * the token, reads the arguments back in the same order and calls its own implementation of the
 * method. Default implements every method as a no-op. ContextClient turns a connected binder into
 * either the local Stub or a Proxy.
 */
package amazon.speech.simclient.context;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IDeviceContextContract extends IInterface {
    void addContext();

    void addContextWithExtras();

    void clearContexts();

    void deleteContext();

    List<String> getContextNames();

    void listContextKeys();

    void queryContext(DeviceContextQueryType queryType, IDeviceContextQueryCallback callback);

    void removeContext();

    /**
     * This is the one method whose proxy sends a full transaction, and it declares RemoteException
     * because transact can throw it.
     */
    void setContextValue(String first, String second, String third, boolean flag) throws RemoteException;

    void unregisterListener();

    void updateContext();

    class _Parcel {
    }

    /**
     * Server side of the contract. A subclass implements the methods, and incoming transactions
     * reach them through onTransact.
     */
    public static abstract class Stub extends Binder implements IDeviceContextContract {
        private static final String DESCRIPTOR = "amazon.speech.simclient.context.IDeviceContextContract";
        /**
         * These codes, 1 to 11, lie inside FIRST_CALL_TRANSACTION..LAST_CALL_TRANSACTION, so
         * onTransact enforces the token for each one. Proxy and onTransact must use the same
         * number for a method.
         */
        static final int TRANSACTION_addContext = 6;
        static final int TRANSACTION_addContextWithExtras = 8;
        static final int TRANSACTION_clearContexts = 2;
        static final int TRANSACTION_deleteContext = 9;
        static final int TRANSACTION_getContextNames = 4;
        static final int TRANSACTION_listContextKeys = 11;
        static final int TRANSACTION_queryContext = 5;
        static final int TRANSACTION_removeContext = 7;
        static final int TRANSACTION_setContextValue = 1;
        static final int TRANSACTION_unregisterListener = 3;
        static final int TRANSACTION_updateContext = 10;
        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        /**
         * Client-side view of a remote binder. Each method takes a pooled Parcel, writes the token
         * and its arguments, and sends them under the method's code.
         */
        static class Proxy implements IDeviceContextContract {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final void setContextValue(String first, String second, String third, boolean flag) throws RemoteException {
                // The Parcel comes from a pool, and the finally block returns it even when
                // transact throws, so it must not be used after recycle.
                Parcel data = Parcel.obtain();
                try {
                    // The token goes first, because the stub's enforceInterface reads it before
                    // any argument.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The three strings go in this order, and onTransact reads them back in this
                    // order; swapping either side would mix up first, second and third.
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    // The boolean travels as an int, 1 or 0, and the stub reads any nonzero value
                    // as true.
                    data.writeInt(flag ? 1 : 0);
                    // FLAG_ONEWAY makes the call return without waiting. No reply parcel is passed
                    // and no remote exception comes back.
                    this.mRemote.transact(TRANSACTION_setContextValue, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void clearContexts() {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    throw null;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void unregisterListener() {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    throw null;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final List<String> getContextNames() {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    throw null;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void queryContext(DeviceContextQueryType queryType, IDeviceContextQueryCallback callback) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    throw null;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void addContext() {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    throw null;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void removeContext() {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    throw null;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void addContextWithExtras() {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    throw null;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void deleteContext() {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    throw null;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void updateContext() {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    throw null;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void listContextKeys() {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    throw null;
                } finally {
                    data.recycle();
                }
            }
        }

        @Override
        public final IBinder asBinder() {
            // The stub is itself the binder, so a local caller gets the same object.
            return this;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it and calls skip marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user codes carry an interface token. enforceInterface throws SecurityException
            // when the token names another interface, which rejects the call before any argument
            // is read.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION is a system code outside the user range; the reply gives the
            // descriptor so a caller can check what this binder implements.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            boolean flag = false;
            switch (code) {
                // The layout is three strings and an int, matching Proxy.setContextValue. For
                // example, an int of 1 or of 7 both become true. No reply is written, since the
                // proxy sends this call one-way.
                case TRANSACTION_setContextValue:
                    String first = data.readString();
                    String second = data.readString();
                    String third = data.readString();
                    if (data.readInt() != 0) {
                        flag = true;
                    }
                    setContextValue(first, second, third, flag);
                    return true;
                case TRANSACTION_clearContexts:
                    // Expected layout: two strings. Each read moves the Parcel position forward,
                    // so the reads must follow the sender's order.
                    data.readString();
                    data.readString();
                    clearContexts();
                    return true;
                case TRANSACTION_unregisterListener:
                    // Expected layout: one binder reference.
                    data.readStrongBinder();
                    unregisterListener();
                    return true;
                case TRANSACTION_getContextNames:
                    List<String> contextNames = getContextNames();
                    // writeNoException comes before the list, so the caller must read the
                    // exception header first and then the string list.
                    reply.writeNoException();
                    reply.writeStringList(contextNames);
                    return true;
                case TRANSACTION_queryContext:
                    // A leading int says whether a query type follows: 0 means null, and any other
                    // value means DeviceContextQueryType's name-and-Bundle form comes next. The
                    // callback binder follows that.
                    DeviceContextQueryType queryType = data.readInt() != 0
                            ? DeviceContextQueryType.CREATOR.createFromParcel(data) : null;
                    // asInterface yields null for a null binder, the local object when it already
                    // implements the callback interface, and a Proxy for a remote one.
                    queryContext(queryType, IDeviceContextQueryCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_addContext:
                    // Expected layout: three strings, an int, and then a modification callback
                    // binder.
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readInt();
                    IDeviceContextModificationCallback.Stub.asInterface(data.readStrongBinder());
                    addContext();
                    return true;
                case TRANSACTION_removeContext:
                    // Expected layout: two strings, and then a modification callback binder.
                    data.readString();
                    data.readString();
                    IDeviceContextModificationCallback.Stub.asInterface(data.readStrongBinder());
                    removeContext();
                    return true;
                case TRANSACTION_addContextWithExtras:
                    // Expected layout: four strings, an int, and then a modification callback
                    // binder.
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readInt();
                    IDeviceContextModificationCallback.Stub.asInterface(data.readStrongBinder());
                    addContextWithExtras();
                    return true;
                case TRANSACTION_deleteContext:
                    // Expected layout: three strings, and then a modification callback binder.
                    data.readString();
                    data.readString();
                    data.readString();
                    IDeviceContextModificationCallback.Stub.asInterface(data.readStrongBinder());
                    deleteContext();
                    return true;
                case TRANSACTION_updateContext:
                    // Expected layout: three strings, an int, a callback binder, and then three
                    // more strings. The order must match the sender exactly.
                    data.readString();
                    data.readString();
                    data.readString();
                    data.readInt();
                    IDeviceContextModificationCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readString();
                    data.readString();
                    updateContext();
                    return true;
                case TRANSACTION_listContextKeys:
                    // Expected layout: two strings, a callback binder, and then two strings.
                    data.readString();
                    data.readString();
                    IDeviceContextModificationCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readString();
                    listContextKeys();
                    return true;
                default:
                    // Any other code goes to Binder's own handling, which answers system codes and
                    // returns false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * No-op implementation. asBinder and getContextNames return null, and every other method does
     * nothing, so it suits a caller that needs an instance but has no service.
     */
    class Default implements IDeviceContextContract {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void setContextValue(String first, String second, String third, boolean flag) {
        }

        @Override
        public final void addContext() {
        }

        @Override
        public final void addContextWithExtras() {
        }

        @Override
        public final void clearContexts() {
        }

        @Override
        public final void deleteContext() {
        }

        @Override
        public final List<String> getContextNames() {
            return null;
        }

        @Override
        public final void listContextKeys() {
        }

        @Override
        public final void queryContext(DeviceContextQueryType queryType, IDeviceContextQueryCallback callback) {
        }

        @Override
        public final void removeContext() {
        }

        @Override
        public final void unregisterListener() {
        }

        @Override
        public final void updateContext() {
        }
    }
}
