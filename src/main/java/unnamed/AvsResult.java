package unnamed;

import amazon.speech.simclient.event.EventResult;

/**
 * Outcome of one event sent through AvsEventSender: whether it was delivered, a message for the
 * log, whether sending it again may succeed, and the event server's own result when it gave one.
 */
public final class AvsResult {
    public final boolean success;
    public final String message;
    public final boolean retryable;
    public final EventResult result;

    public AvsResult(boolean success, String message, boolean retryable, EventResult result) {
        this.success = success;
        this.message = message;
        this.retryable = retryable;
        this.result = result;
    }

    @Override
    public String toString() {
        return "AvsResult(success=" + success + ", message=" + message + ", retryable=" + retryable + ", result=" + result + ')';
    }
}
