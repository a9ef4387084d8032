/*
 * Runnable whose run reports a null callback through Log.wtf. It attaches a new RuntimeException
 * so the log records a stack trace.
 */
package amazon.speech.simclient.eventdelivery;

import android.util.Log;

class EventDeliveryGuaranteeClient$3 implements Runnable {
    EventDeliveryGuaranteeClient$3() {
        throw null;
    }

    @Override
    public final void run() {
        Log.wtf("EventDeliveryGuaranteeClient", "Callback is null in run",
                new RuntimeException("Callback is null in run"));
    }
}
