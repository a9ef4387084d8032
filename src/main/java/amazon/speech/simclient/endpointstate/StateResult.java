package amazon.speech.simclient.endpointstate;

/**
 * Outcome of an endpoint state call, as the server names it in its callbacks.
 */
public enum StateResult {
    SUCCESS,
    NOT_SUPPORTED,
    INTERNAL_ERROR;

    /** The result of the given name; a null or unknown name counts as INTERNAL_ERROR. */
    public static StateResult safeValueOf(final String name) {
        if (name != null) {
            for (final StateResult result : values()) {
                if (result.name().equals(name)) {
                    return result;
                }
            }
        }
        return INTERNAL_ERROR;
    }
}
