package amazon.speech.simclient.endpointstate.v3.callbacks;

import amazon.speech.simclient.endpointstate.StateResult;
import amazon.speech.simclient.endpointstate.model.EndpointState;

/**
 * Receives the result of adding an endpoint state setting.
 */
public interface EndpointStateSettingAddedCallback {
    void onStateSettingAddedResult(EndpointState endpointState, StateResult result);
}
