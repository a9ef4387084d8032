/*
 * EventDeliveryPromise implementation in the event delivery package with no members.
 */
package amazon.speech.simclient.eventdelivery;

class EventDeliveryGuaranteeClient$4 implements EventDeliveryPromise {
}
