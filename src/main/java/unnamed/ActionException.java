package unnamed;

/**
 * A tile action (PlaybackRequestHandler.executeAction) that failed: the AVS client's error or the
 * DCP answer's validation error, as its message.
 */
public final class ActionException extends RuntimeException {
    public ActionException(String message) {
        super(message);
    }
}
