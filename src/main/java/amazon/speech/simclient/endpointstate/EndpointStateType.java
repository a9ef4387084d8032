package amazon.speech.simclient.endpointstate;

/**
 * Kind of endpoint state; sent to the server by name.
 */
public enum EndpointStateType {
    AVS_SETTINGS
}
