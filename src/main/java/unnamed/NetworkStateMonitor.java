/*
 * Gets the ConnectivityManager from the application context and exposes networkStateFlow, a
 * callbackFlow whose producer is a SuspendAction built around this monitor. A callbackFlow is
 * cold, so its producer runs separately for each collector.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import android.app.Application;
import android.net.ConnectivityManager;

public final class NetworkStateMonitor {
    public final ConnectivityManager connectivityManager;
    public final Flow networkStateFlow;

    public NetworkStateMonitor(Application application) {
        this.connectivityManager = application.getApplicationContext().getSystemService(ConnectivityManager.class);
        // callbackFlow's defaults: no extra context, the default buffer, and SUSPEND on overflow.
        this.networkStateFlow = FlowKt.callbackFlow((kotlin.jvm.functions.Function2) new SuspendAction(this, 18));
    }
}
