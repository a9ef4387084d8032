package amazon.speech.simclient.event;

/**
 * The voice service's own code for an event's outcome (HTTP status or local failure).
 */
public enum AVSEventResult {
    SUCCESS,
    SUCCESS_ACCEPTED,
    SUCCESS_NO_CONTENT,
    BAD_REQUEST,
    INVALID_AUTH,
    THROTTLED,
    SERVER_INTERNAL_ERROR_V2,
    REFUSED,
    SERVER_OTHER_ERROR,
    NOT_CONNECTED,
    TIMEDOUT,
    NOT_SYNCHRONIZED,
    INTERNAL_ERROR,
    PROTOCOL_ERROR,
    CANCELED
}
