/*
 * Interface that extends EventStatusCallback without adding any methods.
 */
package amazon.speech.simclient.eventdelivery;

import amazon.speech.simclient.event.EventStatusCallback;

public interface EventDeliveryGuaranteeCallback extends EventStatusCallback {

}
