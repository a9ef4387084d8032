package amazon.speech.simclient.event;

/**
 * Outcome of sending an event, as the event server names it.
 */
public enum EventResult {
    SUCCESS(false),
    /** Sent, and the service answered with no content; reported only to callbacks that ask for it. */
    SUCCESS_NO_CONTENT(false),
    INVALID_EVENT(false),
    INTERNAL_ERROR(true),
    ALEXA_DISCONNECTED(true),
    TIMEOUT(true),
    /** The server could not tell whether the event was taken. */
    UNKNOWN(false);

    private final boolean mRetryable;

    EventResult(final boolean retryable) {
        mRetryable = retryable;
    }

    /** Whether sending the same event again may succeed. */
    public boolean isRetryable() {
        return mRetryable;
    }
}
