/*
 * Receives event delivery results over binder as strings and turns the result name and service
 * error code back into EventResult and AVSEventResult values. Every callback method is
 * synchronized on the instance, so results arriving on different binder threads are handled one at
 * a time.
 */
package amazon.speech.simclient.eventdelivery;

import amazon.speech.simclient.event.AVSEventResult;
import amazon.speech.simclient.event.EventResult;
import amazon.speech.simclient.event.IEventDeliveryGuaranteeCallback;

import android.util.Log;

class EventDeliveryGuaranteeClient$2 extends IEventDeliveryGuaranteeCallback.Stub {

    private static void parseResults(final String eventResultStr, final String errorCodeStr) {
        try {
            EventResult result = EventResult.valueOf(eventResultStr);
            AVSEventResult errorCode = AVSEventResult.valueOf(errorCodeStr);
        } catch(Exception exception) {
            Log.e("EventDeliveryGuaranteeClient", "Exception converting result to enum " +
                    eventResultStr, exception);
        }
        throw null;
    }

    @Override
    public final synchronized void onFailure() {
        throw null;
    }

    @Override
    public final synchronized void onEventResult(final String eventResult,
                                                 final String serviceErrorCode, final String id) {
        parseResults(eventResult, serviceErrorCode);
        throw null;
    }

    @Override
    public final synchronized void onSuccess() {

    }

    @Override
    public final synchronized void onEventResultWithoutId(final String eventResult,
                                                          final String serviceErrorCode) {
        parseResults(eventResult, serviceErrorCode);
        throw null;
    }
}
