/*
 * Binder contract for reporting the result of a focus modification as a single string.
 * Stub.asInterface turns a received binder into a callback: the local Stub if it is in the same
 * process, otherwise a Proxy around the binder. Stub.onTransact handles code 1 by reading one
 * string and passing it to onModificationResult, which a subclass implements. Default does nothing
 * and has no binder.
 */
package amazon.speech.simclient.focus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFocusModificationCallback extends IInterface {
    void onModificationResult(String result);

    abstract class Stub extends Binder implements IFocusModificationCallback {

        public Stub() {
            attachInterface(this, "amazon.speech.simclient.focus.IFocusModificationCallback");
        }

        /**
         * A null binder gives null; for example, IAlexaFocusContract.Stub case 7 passes that null
         * straight into requestFocus when no callback was sent.
         */
        public static IFocusModificationCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null only when the binder is a Stub registered in this process under this
            // descriptor.
            IInterface localInterface = binder.queryLocalInterface("amazon.speech.simclient.focus.IFocusModificationCallback");
            if (localInterface != null && localInterface instanceof IFocusModificationCallback) {
                return (IFocusModificationCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // A Parcel not headed by this descriptor is rejected before any field is read.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("amazon.speech.simclient.focus.IFocusModificationCallback");
            }
            if (code != IBinder.INTERFACE_TRANSACTION) {
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                // One string per call; the receivers in this package parse it with an enum
                // valueOf.
                onModificationResult(data.readString());
                return true;
            }
            // Descriptor reply for INTERFACE_TRANSACTION.
            reply.writeString("amazon.speech.simclient.focus.IFocusModificationCallback");
            return true;
        }

        private static class Proxy implements IFocusModificationCallback {
            /**
             * Binder of the remote callback object, returned by asBinder.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onModificationResult(String result) {
            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null, so it cannot be sent across processes.
     */
    class Default implements IFocusModificationCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void onModificationResult(String result) {
        }
    }
}
