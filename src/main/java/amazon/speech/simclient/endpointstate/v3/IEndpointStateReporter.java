package amazon.speech.simclient.endpointstate.v3;

import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;
import amazon.speech.simclient.endpointstate.model.EndpointStatePayload;
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateChangedCallback;

import java.util.List;
import java.util.Map;

/**
 * The application's side of the endpoint state work service: it reports the current values of the
 * states the server asks for and applies the state changes that directives request.
 */
public interface IEndpointStateReporter {
    /**
     * @param stateIdentifiers the states the server asks for
     * @return the current payload of each state the application holds; null or empty reports none
     */
    Map<EndpointStateIdentifier, EndpointStatePayload> fetchCurrentStates(List<EndpointStateIdentifier> stateIdentifiers);

    /**
     * Applies the state change the directive asks for and acknowledges it through the callback
     * with the resulting state.
     */
    void changeEndpointState(Directive directive, EndpointStateChangedCallback callback);
}
