/*
 * Connection callback that closes automatically once used. Its onConnected logs failures to send
 * an ExceptionEncountered event, and keeps runtime errors apart from binder RemoteException
 * failures.
 */
package amazon.speech.simclient.directive;

import amazon.speech.simclient.common.ServiceConnectionManager;

import android.os.RemoteException;
import android.util.Log;

class DirectiveClient$1 extends ServiceConnectionManager.AutoDisconnectCallback {
    @Override
    public final void onConnected() {
        try {
            // Keeps the RemoteException handler below reachable.
            if (false) {
                throw (RemoteException) null;
            }
            // Reads DirectiveClient's static field before anything else in the try block.
            int marker = DirectiveClient.DEFAULT_VALUE;
            throw null;
        } catch (RuntimeException r) {
            int marker = DirectiveClient.DEFAULT_VALUE;
            // A runtime error and a binder failure each get their own message under the directive
            // client's log tag.
            Log.e("SPCH-DirectiveClient", "Internal error sending ExceptionEncountered event", r);
            throw null;
        } catch (RemoteException r) {
            int marker = DirectiveClient.DEFAULT_VALUE;
            Log.e("SPCH-DirectiveClient", "RemoteException sending ExceptionEncountered event", r);
            throw null;
        }
    }
}
