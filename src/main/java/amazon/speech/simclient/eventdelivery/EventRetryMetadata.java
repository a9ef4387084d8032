/*
 * Public class in the event delivery package that declares no fields or methods.
 */
package amazon.speech.simclient.eventdelivery;

public class EventRetryMetadata {
}
