package amazon.speech.simclient.endpointstate.v3.callbacks;

import amazon.speech.simclient.endpointstate.StateResult;
import amazon.speech.simclient.endpointstate.model.EndpointState;

/**
 * Receives the result of adding or updating an endpoint state.
 */
public interface EndpointStateUpdatedCallback {
    void onStateUpdatedResult(EndpointState endpointState, StateResult result);
}
