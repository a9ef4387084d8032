package F2;

import android.content.Context;

import E2.MetricEntry;

import com.amazon.audiohome.metrics.UpfServiceStandIn;

/**
 * Stand-in for the UPF (user-perceived fatals) client library, which is not in the repo: submits
 * metric entries to the device's UPF service, and fails when the device has none.
 */
public class UpfClient {
    private final Context context;

    public UpfClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void submit(MetricEntry entry) {
        UpfServiceStandIn service = UpfServiceStandIn.forDevice();
        if (service == null) {
            throw new IllegalStateException("UPF service unavailable to " + context.getPackageName());
        }
        service.receive(context.getPackageName(), entry);
    }
}
