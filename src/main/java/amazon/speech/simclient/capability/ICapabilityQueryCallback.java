/*
 * A Binder IPC callback for capability query results. Stub.onTransact enforces the interface token
 * on user call codes and returns the descriptor for interface queries. On FIRST_CALL_TRANSACTION
 * it reads one string from the incoming parcel and passes it to CapabilityClient.handleQueryResult
 * as the third argument. Proxy wraps a remote IBinder and returns it from asBinder, while Default
 * returns null.
 */
package amazon.speech.simclient.capability;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICapabilityQueryCallback extends IInterface {

        /**
         * Local-side IPC implementation stub class.
         */
        abstract class Stub extends Binder implements ICapabilityQueryCallback {

            @Override
            public final boolean onTransact(
                int code,
                Parcel data,
                Parcel reply,
                int flags
            ) throws RemoteException {
                // The token check is limited to user call codes, because system codes such as
                // INTERFACE_TRANSACTION arrive without one.
                if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                    data.enforceInterface("amazon.speech.simclient.capability.ICapabilityQueryCallback");
                }
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    if (code == IBinder.FIRST_CALL_TRANSACTION) {
                        // After the token, only a single string is read from the parcel; the other
                        // two arguments are passed as null.
                        CapabilityClient.handleQueryResult(null, null, data.readString());
                        throw null;
                    }
                    // Codes other than FIRST_CALL_TRANSACTION fall through to Binder's default
                    // handling, which covers system transactions.
                    return super.onTransact(code, data, reply, flags);
                }
                // The descriptor written here must match the string passed to attachInterface and
                // enforceInterface, or callers checking identity will see a mismatch.
                reply.writeString("amazon.speech.simclient.capability.ICapabilityQueryCallback");
                return true;
            }

            /**
             * Construct the stub and attach it to the interface.
             */
            public Stub() {
                // Registering under the descriptor lets queryLocalInterface return this stub
                // itself to callers in the same process, so no parcel round trip is needed.
                this.attachInterface(this, "amazon.speech.simclient.capability.ICapabilityQueryCallback");
            }

            @Override
            public final IBinder asBinder() {
                return this;
            }

            /**
             * Proxy implementation of a ICapabilityQueryCallback.
             */
            private static class Proxy implements ICapabilityQueryCallback {
                private IBinder remote;

                /**
                 * Keeps the remote binder passed in at construction, and asBinder hands back that
                 * same object.
                 */
                Proxy(IBinder remote) {
                    this.remote = remote;
                }

                @Override
                public final IBinder asBinder() {
                    return remote;
                }
            }
        }

        class Default implements ICapabilityQueryCallback {
            @Override
            public final IBinder asBinder() {
                return null;
            }
        }
}
