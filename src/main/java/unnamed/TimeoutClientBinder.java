/*
 * Binder-side stub of the ITimeoutClient interface that turns incoming transactions into calls on
 * a shared TimeoutServiceClient. onTransact checks the interface token and maps codes 1 to 5 to
 * launch, resetTimeout, stopTimeout, dismiss and refreshStackStatus, answers the descriptor query
 * itself and passes any other code on to Binder. The methods reach the remote ITimeoutService only
 * when its reference is non-null, and they log RemoteException instead of throwing it.
 */
package unnamed;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.alexa.timeoutclient.ITimeoutClient;
import com.amazon.alexa.timeoutclient.ITimeoutService;

import java.util.Objects;

public final class TimeoutClientBinder extends Binder implements ITimeoutClient {
    public final TimeoutServiceClient state;

    public TimeoutClientBinder(TimeoutServiceClient timeoutServiceClient) {
        this.state = timeoutServiceClient;
        // Registers this object under the descriptor, so a queryLocalInterface in the same process
        // returns it directly instead of a proxy.
        attachInterface(this, "com.amazon.alexa.timeoutclient.ITimeoutClient");
    }

    public final IBinder asBinder() {
        return this;
    }

    public final void dismiss() {
        TimeoutServiceClient timeoutServiceClient = this.state;
        Objects.toString(timeoutServiceClient.clientId);
        timeoutServiceClient.tracker.close();
    }

    public final void launch() {
        TimeoutServiceClient timeoutServiceClient = this.state;
        Objects.toString(timeoutServiceClient.clientId);
        // Brings the weakly held activity to the front (Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
        // or only logs when it has been collected.
        timeoutServiceClient.tracker.launch(timeoutServiceClient.clientId);
        try {
            ITimeoutService iTimeoutService = timeoutServiceClient.service;
            if (iTimeoutService != null) {
                iTimeoutService.onBroughtToFront(timeoutServiceClient.clientId);
            }
        } catch (RemoteException e) {
            Log.e("xg3", "Could not notify TimeoutManager that a client was brought to the front.");
        }
    }

    /**
     * No reply data is written for codes 1 to 5, and the incoming parcel must carry the matching
     * interface token.
     */
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1598968902) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                return super.onTransact(i, parcel, parcel2, i2);
                            }
                            // enforceInterface throws SecurityException when the caller's token is
                            // not this descriptor, before any action runs.
                            parcel.enforceInterface("com.amazon.alexa.timeoutclient.ITimeoutClient");
                            refreshStackStatus();
                            return true;
                        }
                        parcel.enforceInterface("com.amazon.alexa.timeoutclient.ITimeoutClient");
                        dismiss();
                        return true;
                    }
                    parcel.enforceInterface("com.amazon.alexa.timeoutclient.ITimeoutClient");
                    stopTimeout();
                    return true;
                }
                parcel.enforceInterface("com.amazon.alexa.timeoutclient.ITimeoutClient");
                resetTimeout();
                return true;
            }
            parcel.enforceInterface("com.amazon.alexa.timeoutclient.ITimeoutClient");
            launch();
            return true;
        }
        // Answers the descriptor query by writing the interface name into the reply, with no token
        // check.
        parcel2.writeString("com.amazon.alexa.timeoutclient.ITimeoutClient");
        return true;
    }

    public final void refreshStackStatus() {
        TimeoutServiceClient timeoutServiceClient = this.state;
        ITimeoutService iTimeoutService = timeoutServiceClient.service;
        // When no service is bound there is nothing to refresh, so the call returns without doing
        // anything.
        if (iTimeoutService == null) {
            return;
        }
        try {
            iTimeoutService.refreshStackStatus(timeoutServiceClient.clientId);
        } catch (RemoteException e) {
            Log.e("xg3", "TimeoutService stack refresh failed", e);
        }
    }

    public final void resetTimeout() {
        TimeoutServiceClient timeoutServiceClient = this.state;
        // Ignored while active is set; otherwise the cancelled flag is cleared before the client's
        // own resetTimeout runs.
        if (!timeoutServiceClient.active.get()) {
            timeoutServiceClient.cancelled.set(false);
            timeoutServiceClient.resetTimeout();
        }
    }

    public final void stopTimeout() {
        TimeoutServiceClient timeoutServiceClient = this.state;
        // Also ignored while active; it removes any pending timeoutRunnable from the handler
        // without touching cancelled.
        if (!timeoutServiceClient.active.get()) {
            Handler handler = timeoutServiceClient.handler;
            if (handler != null) {
                handler.removeCallbacks(timeoutServiceClient.timeoutRunnable);
            }
        }
    }
}
