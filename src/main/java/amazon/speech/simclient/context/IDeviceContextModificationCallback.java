/*
 * Binder interface that carries one string result, onResult, from one side to the other. The Stub
 * receives transaction code 1 and passes the string it reads to onResult. asInterface turns a
 * binder into either the local Stub or a Proxy that marshals the call. Default ignores every
 * result.
 */
package amazon.speech.simclient.context;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceContextModificationCallback extends IInterface {
    void onResult(String value);

    public static abstract class Stub extends Binder implements IDeviceContextModificationCallback {
        private static final String DESCRIPTOR = "amazon.speech.simclient.context.IDeviceContextModificationCallback";

        /**
         * Private, so callers get a Proxy only through asInterface, which first checks for a local
         * object.
         */
        private static class Proxy implements IDeviceContextModificationCallback {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final void onResult(String value) {
                Parcel data = Parcel.obtain();
                try {
                    // The token and then the string; the stub reads the string after
                    // enforceInterface checks the token.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(value);
                    throw null;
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
            // Attaching the descriptor lets asInterface, in the same process, find this object
            // through queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null. A binder whose local interface is an IDeviceContextModificationCallback
         * is returned as it is, so no marshalling happens. Any other binder is wrapped in a new
         * Proxy.
         */
        public static IDeviceContextModificationCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IDeviceContextModificationCallback)) {
                return new Proxy(iBinder);
            }
            return (IDeviceContextModificationCallback) localInterface;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is inside the user range, so its token is checked before the string is read.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // Reads the single string and hands it to the subclass; no reply is written.
                onResult(data.readString());
                return true;
            }
        }
    }

    /**
     * No-op implementation: asBinder returns null and onResult drops the string.
     */
    class Default implements IDeviceContextModificationCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void onResult(String value) {
        }
    }
}
