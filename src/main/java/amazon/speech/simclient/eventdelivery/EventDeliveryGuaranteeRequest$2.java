/*
 * Extensible status callback that passes each EventResult to
 * EventDeliveryGuaranteeRequest.handleResult, where retry or report is decided. It also overrides
 * the shouldRetry hook.
 */
package amazon.speech.simclient.eventdelivery;

import amazon.speech.simclient.event.EventResult;
import amazon.speech.simclient.event.ExtensibleEventStatusCallback;

class EventDeliveryGuaranteeRequest$2 extends ExtensibleEventStatusCallback {
    EventDeliveryGuaranteeRequest$2() {
        throw null;
    }

    @Override
    public final void onEventResult(EventResult eventResult) {
        EventDeliveryGuaranteeRequest.handleResult(null, eventResult);
        throw null;
    }

    @Override
    public final boolean shouldRetry() {
        // Reading this field first runs EventDeliveryGuaranteeRequest's static initializer,
        // because the field is set in a static block and is not a constant.
        int marker = EventDeliveryGuaranteeRequest.DEFAULT_RETRY_COUNT;
        throw null;
    }
}
