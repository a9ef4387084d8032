/*
 * Abstract base for EventDeliveryGuaranteeCallback implementations that adds no methods of its
 * own.
 */
package amazon.speech.simclient.eventdelivery;

public abstract class ExtensibleEventDeliveryGuaranteeCallback implements EventDeliveryGuaranteeCallback
{
}
