package amazon.speech.simclient.endpointstate.v3.callbacks;

import amazon.speech.simclient.endpointstate.StateResult;
import amazon.speech.simclient.endpointstate.model.EndpointState;
import java.util.List;

/**
 * Receives the result of all endpoint states of a type.
 */
public interface EndpointStateBulkQueryCallback {
    void onBulkStateQueryRetrievedResult(List<EndpointState> endpointStates, StateResult result);
}
