package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import android.app.Application;
import android.net.ConnectivityManager;

public final class NetworkStateMonitor {
    public final ConnectivityManager connectivityManager;
    public final CallbackFlowSource networkStateFlow;

    public NetworkStateMonitor(Application application) {
        // Taken from the application context; getSystemService returns null if the service is not
        // supported.
        this.connectivityManager = application.getApplicationContext().getSystemService(ConnectivityManager.class);
        this.networkStateFlow = new CallbackFlowSource(new SuspendAction(this, null, 18), EmptyCoroutineContext.INSTANCE, -2, OverflowStrategy.SUSPEND);
    }
}
