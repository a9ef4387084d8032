/*
 * A Binder IPC callback that receives the outcome of a capability publish as a result name.
 * Stub.onTransact checks the interface token on user call codes and answers interface queries with
 * the descriptor. On FIRST_CALL_TRANSACTION it reads one string from the incoming parcel and maps
 * it to a PublishResult. Default and the nested Proxy both return null from asBinder.
 */
package amazon.speech.simclient.capability;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public interface ICapabilityPublishCallback extends IInterface {
    abstract class Stub extends Binder implements ICapabilityPublishCallback {
        @Override
        public final boolean onTransact(
            int code,
            Parcel parcel,
            Parcel data,
            int flags
        ) throws RemoteException {
            // Only user call codes carry the interface token, so system codes such as
            // INTERFACE_TRANSACTION skip enforceInterface, which rejects a parcel whose descriptor
            // does not match.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                parcel.enforceInterface("amazon.speech.simclient.capability.ICapabilityPublishCallback");
            }
            if (code != IBinder.INTERFACE_TRANSACTION) {
                if (code != IBinder.FIRST_CALL_TRANSACTION) {
                    // Any code other than FIRST_CALL_TRANSACTION and INTERFACE_TRANSACTION is
                    // handed to Binder's default handling.
                    return super.onTransact(
                        code,
                        parcel,
                        data,
                        flags
                    );
                }
                String returnCode = parcel.readString();
                // Starts at ERROR_SERVER_ERROR so an unrecognised name still yields a result.
                // valueOf needs an exact constant name, so a string matching no PublishResult
                // constant throws IllegalArgumentException, which is logged, and the default is
                // kept.
                PublishResult result = PublishResult.ERROR_SERVER_ERROR;
                try {
                    result = PublishResult.valueOf(returnCode);
                } catch (IllegalArgumentException e) {
                    Intent intent = CapabilityClient.serviceIntent;
                    Log.e("CapabilityClient",
                        String.format("Unable to map returnCode (%s) to PubilishResult; defaulting to (%s)", returnCode,
                            result), e);
                }
                Intent intent = CapabilityClient.serviceIntent;
                throw null;
            }
            // For INTERFACE_TRANSACTION the descriptor goes into the reply parcel, which is named
            // data here, letting a caller confirm which interface this binder implements.
            data.writeString("amazon.speech.simclient.capability.ICapabilityPublishCallback");
            return true;
        }

        /**
         * attachInterface registers this object under the descriptor, so queryLocalInterface can
         * return it directly to callers in the same process.
         */
        public Stub() {
            this.attachInterface(
                this,
                "amazon.speech.simclient.capability.ICapabilityPublishCallback"
            );
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ICapabilityPublishCallback {
            @Override
            public final IBinder asBinder() {
                return null;
            }
        }
    }

    class Default implements ICapabilityPublishCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
