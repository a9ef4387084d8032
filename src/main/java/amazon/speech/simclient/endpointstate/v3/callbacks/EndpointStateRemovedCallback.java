package amazon.speech.simclient.endpointstate.v3.callbacks;

import amazon.speech.simclient.endpointstate.StateResult;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;

/**
 * Receives the result of the removal of an endpoint state.
 */
public interface EndpointStateRemovedCallback {
    void onStateRemovedResult(EndpointStateIdentifier endpointStateIdentifier, StateResult result);
}
