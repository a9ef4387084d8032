package amazon.speech.simclient.event;

/**
 * An extensible {@link EventStatusCallback} that can provide mutations to the event status or
 * a space for subclasses to add new callback methods.
 */
public abstract class ExtensibleEventStatusCallback implements EventStatusCallback {

    /**
     * Returns whether a successful result without content should be told apart from a plain
     * success.
     *
     * @return false by default.
     */
    public boolean differentiateSuccessNoContentFromSuccess() {
        return false;
    }

    /**
     * Invoked when an event outcome is determined. Does nothing by default.
     *
     * @param result the AVSEventResult
     */
    @Deprecated
    public void onResult(AVSEventResult result) {}

    /**
     * Invoked when an event outcome is determined and provides metadata for the event. By default
     * this forwards to {@link #onResult(AVSEventResult)}.
     *
     * @param result the AVSEventResult
     * @param eventId identifier of the event
     */
    public void onResultWithEventId(AVSEventResult result, String eventId) {
        // Subclasses that override only the deprecated onResult still receive results through this
        // path; the eventId is dropped.
        onResult(result);
    }

    /**
     * Returns whether this callback opts into AVSEventResult replacement.
     *
     * @return false by default.
     */
    public boolean optAVSEventResult() {
        // Subclasses must override this to opt in.
        return false;
    }
}
