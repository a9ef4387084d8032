/*
 * Service connection callback that overrides only the disconnect notification.
 */
package amazon.speech.simclient.eventdelivery;

import amazon.speech.simclient.common.ServiceConnectionManager;

class EventDeliveryGuaranteeClient$1 extends ServiceConnectionManager.Callback {
    @Override
    public final void onDisconnected() {
        throw null;
    }
}
