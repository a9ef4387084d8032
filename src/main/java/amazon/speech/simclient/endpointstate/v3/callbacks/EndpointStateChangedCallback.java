package amazon.speech.simclient.endpointstate.v3.callbacks;

import amazon.speech.simclient.endpointstate.model.EndpointState;

/**
 * Lets the client application acknowledge a changed endpoint state.
 */
public interface EndpointStateChangedCallback {
    void onStateUpdatedResult(EndpointState endpointState);
}
