package amazon.speech.simclient.endpointstate.v3.callbacks;

import amazon.speech.simclient.endpointstate.StateResult;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;
import amazon.speech.simclient.endpointstate.model.EndpointStatePayload;

/**
 * Receives the result of one endpoint state; the payload is null when the call failed.
 */
public interface EndpointStateRetrieveCallback {
    void onStateRetrievedResult(EndpointStateIdentifier endpointStateIdentifier, EndpointStatePayload endpointStatePayload, StateResult result);
}
