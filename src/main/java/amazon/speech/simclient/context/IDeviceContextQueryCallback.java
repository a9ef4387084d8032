/*
 * Binder interface that sends one query result string, onQueryResult, back to a caller. The Proxy
 * sends it one-way under code 1. The Stub checks the token, reads the string and calls
 * onQueryResult. asInterface returns the local Stub when there is one and a Proxy otherwise, and
 * Default ignores every result.
 */
package amazon.speech.simclient.context;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceContextQueryCallback extends IInterface {
    /**
     * The Proxy's transact can throw RemoteException, so implementations and callers share this
     * signature.
     */
    void onQueryResult(String value) throws RemoteException;

    public static abstract class Stub extends Binder implements IDeviceContextQueryCallback {
        private static final String DESCRIPTOR = "amazon.speech.simclient.context.IDeviceContextQueryCallback";

        /**
         * Private, so a Proxy is made only by asInterface, and only after the local lookup fails.
         */
        private static class Proxy implements IDeviceContextQueryCallback {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final void onQueryResult(String value) throws RemoteException {
                // The pooled Parcel is recycled in finally, so it goes back to the pool even if
                // transact throws.
                Parcel data = Parcel.obtain();
                try {
                    // The token must come before the string, because the receiving stub checks it
                    // first.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(value);
                    // The stub writes no reply for code 1, so the call is one-way.
                    this.mRemote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Attaching the descriptor makes queryLocalInterface return this object in the same
            // process, so calls there skip Parcel work.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null. A binder whose local interface implements this callback is returned
         * directly. Otherwise a Proxy is returned; for example, a binder from another process
         * yields a Proxy.
         */
        public static IDeviceContextQueryCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IDeviceContextQueryCallback)) {
                return new Proxy(iBinder);
            }
            return (IDeviceContextQueryCallback) localInterface;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 falls in the user range, so a token naming another interface throws before
            // the string is read.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // The string is read and passed on, and nothing is written to reply, matching the
                // one-way send.
                onQueryResult(data.readString());
                return true;
            }
        }
    }

    /**
     * No-op implementation: onQueryResult ignores the string and asBinder returns null.
     */
    class Default implements IDeviceContextQueryCallback {
        @Override
        public final void onQueryResult(String value) {
        }

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
