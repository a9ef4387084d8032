package amazon.speech.simclient.common;

/**
 * What a client call did with its request: handed it to the service, refused it, or failed to
 * reach the service.
 */
public enum InvocationStatus {
    SUCCESS,
    INVALID_INPUT,
    REMOTE_EXCEPTION
}
