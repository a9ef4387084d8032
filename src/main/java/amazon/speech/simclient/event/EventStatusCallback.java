package amazon.speech.simclient.event;

/**
 * Told the outcome of an event the client sent.
 */
public interface EventStatusCallback {
    void onEventResult(EventResult eventResult);
}
