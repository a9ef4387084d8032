package amazon.speech.simclient.endpointstate;

/**
 * Why an endpoint state is updated; sent to the server by name.
 */
public enum UpdateType {
    DIRECTIVE_ACKNOWLEDGE,
    INTERNAL_CLIENT_UPDATE
}
