/*
 * Sends events through an AVS event client as a suspending call. The constructor tries to build an
 * EventClient from the application context. On any throwable it logs the error and leaves client
 * null, so every later send returns an "unavailable" AvsResult at once. Otherwise sendEvent
 * suspends on a cancellable continuation. The AvsEventCallback completes it, or the catch block
 * does so with a failure result if the send call throws.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import amazon.speech.simclient.event.EventClient;
import amazon.speech.simclient.event.EventMetadata;

import android.app.Application;
import android.util.Log;

public final class AvsEventSender implements EventSender {
    public final EventClient client;

    public AvsEventSender(Application context) {
        Object result;
        try {
            result = new EventClient(context.getApplicationContext());
        } catch (Throwable throwable) {
            // Wrapping the throwable as a Result failure lets one value hold either the client or
            // the error, which the next lines test.
            result = ResultKt.createFailure(throwable);
        }

        Throwable e = FailureUtils.exceptionOrNull(result);
        if (e != null) {
            Log.e("Avs", "no AVS event client: " + ThrowableText.describe(e));
        }

        this.client = result instanceof Result.Failure ? null : (EventClient) result;
    }

    @Override
    public Object sendEvent(String ns, String name, String payloadJson, Continuation parent) {
        if (client == null) {
            return new AvsResult(false, "AVS is unavailable", false, null);
        }

        // Mode 1 makes the continuation cancellable, and interception makes the resume go through
        // the caller's interceptor.
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(parent), 1);
        cont.initCancellability();

        try {
            client.sendEvent(
                    new EventMetadata(ns, name),
                    payloadJson,
                    new AvsEventCallback(ns, name, cont)
            );
        } catch (Exception e) {
            Log.e("Avs", ns + "." + name + " could not be sent: " + ThrowableText.describe(e));

            // Only complete with the failure if the callback has not completed it yet
            if (cont.isActive()) {
                cont.resumeWith(new AvsResult(false, ThrowableText.describe(e), false, null));
            }
        }

        // This returns the suspension marker while cont is still pending, or the value it was
        // already resumed with.
        return cont.getResult();
    }
}
