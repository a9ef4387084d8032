package unnamed;

import amazon.speech.simclient.event.EventResult;
import amazon.speech.simclient.event.EventStatusCallback;

import android.util.Log;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Hears the event server's result for one event and resumes the waiting send with it.
 */
public final class AvsEventCallback implements EventStatusCallback {
    public final String ns;
    public final String name;
    public final CancellableContinuationImpl cont;

    public AvsEventCallback(String ns, String name, CancellableContinuationImpl cont) {
        this.ns = ns;
        this.name = name;
        this.cont = cont;
    }

    @Override
    public void onEventResult(EventResult eventResult) {
        boolean success = eventResult == EventResult.SUCCESS || eventResult == EventResult.SUCCESS_NO_CONTENT;
        if (!success) {
            Log.w("Avs", ns + "." + name + " not delivered: " + eventResult);
        }
        // A send cancelled meanwhile is not resumed.
        if (cont.isActive()) {
            cont.resumeWith(new AvsResult(success, eventResult.name(), eventResult.isRetryable(), eventResult));
        }
    }
}
