/*
 * Plain status callback that passes each EventResult to
 * EventDeliveryGuaranteeRequest.handleResult. Unlike the extensible variant, it has no shouldRetry
 * hook.
 */
package amazon.speech.simclient.eventdelivery;

import amazon.speech.simclient.event.EventResult;
import amazon.speech.simclient.event.EventStatusCallback;

class EventDeliveryGuaranteeRequest$3 implements EventStatusCallback {
    EventDeliveryGuaranteeRequest$3() {
        throw null;
    }

    @Override
    public final void onEventResult(EventResult eventResult) {
        EventDeliveryGuaranteeRequest.handleResult(null, eventResult);
        throw null;
    }
}
