/*
 * Binder contract for focus-change notifications. On transaction code 1, Stub reads two strings,
 * tries to map the second to FocusChangeReason, logs a failed conversion and then throws
 * NullPointerException. The descriptor query is answered, and other codes go to Binder. Default
 * and Proxy both return a null binder.
 */
package amazon.speech.simclient.focus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public interface IFocusChangedCallback extends IInterface {

    abstract class Stub extends Binder implements IFocusChangedCallback {

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // Rejects a Parcel that is not headed by this interface's token.
                data.enforceInterface("amazon.speech.simclient.focus.IFocusChangedCallback");
            }
            if (code != IBinder.INTERFACE_TRANSACTION) {
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                // The first string is read only to move past it; the second is the reason.
                data.readString();
                String reason = data.readString();
                try {
                    // valueOf throws for a null or unknown name, and the catch logs the raw string
                    // instead of propagating the exception.
                    FocusChangeReason.valueOf(reason);
                }
                catch (Exception e) {
                    int initToken = ExplicitFocusClient.INIT_TOKEN;
                    Log.e("ExplicitFocusClient", String.format("Exception converting reason to enum: %s", reason), e);
                }
                // forces ExplicitFocusClient class initialization
                int initToken = ExplicitFocusClient.INIT_TOKEN;
                throw new NullPointerException();
            }
            // Descriptor reply for INTERFACE_TRANSACTION.
            reply.writeString("amazon.speech.simclient.focus.IFocusChangedCallback");
            return true;
        }

        public Stub() {
            // Registration lets queryLocalInterface in the same process return this object.
            attachInterface(this, "amazon.speech.simclient.focus.IFocusChangedCallback");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IFocusChangedCallback {
            @Override
            public final IBinder asBinder() {
                return null;
            }
        }
    }

    class Default implements IFocusChangedCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
