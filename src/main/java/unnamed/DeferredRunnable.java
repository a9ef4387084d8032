package unnamed;

import android.os.RemoteException;
import android.util.Log;

/**
 * The timeout client's delayed tasks, picked by kind: 6 retries the bind of a
 * TimeoutServiceConnection, 7 tells the service that a TimeoutServiceClient's countdown ran out.
 */
public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                TimeoutServiceConnection connection = (TimeoutServiceConnection) this.target;
                Log.i("ug3", "Reattempting to bind to a timeout service.");
                connection.bindTimeoutServices();
                return;
            }
            default: {
                TimeoutServiceClient client = (TimeoutServiceClient) this.target;
                synchronized (client) {
                    // With no service attached the countdown ends silently and cancelled stays
                    // false. Set before the call, so resets wait for the service's reset even
                    // when the call fails.
                    if (client.service != null) {
                        client.cancelled.set(true);
                        try {
                            client.service.timeout(client.clientId);
                        } catch (RemoteException e) {
                            Log.e("xg3", "Timing out from the service failed.");
                        }
                    }
                }
                return;
            }
        }
    }
}
