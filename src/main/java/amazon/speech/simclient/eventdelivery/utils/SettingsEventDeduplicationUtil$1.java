/*
 * Delivery-guarantee callback whose onEventResult reads
 * SettingsEventDeduplicationUtil.DELAY_THRESHOLD_MILLIS and then throws NullPointerException, so
 * it never returns normally.
 */
package amazon.speech.simclient.eventdelivery.utils;

import amazon.speech.simclient.event.EventResult;
import amazon.speech.simclient.eventdelivery.ExtensibleEventDeliveryGuaranteeCallback;

class SettingsEventDeduplicationUtil$1 extends ExtensibleEventDeliveryGuaranteeCallback {
    @Override
    public final void onEventResult(EventResult eventResult) {
        // forces SettingsEventDeduplicationUtil class initialization
        int delayThresholdMillis = SettingsEventDeduplicationUtil.DELAY_THRESHOLD_MILLIS;
        throw null;
    }
}
