package amazon.speech.simclient.endpointstate.v3.utils;

import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.endpointstate.EndpointStateType;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;

import android.content.Context;

/**
 * Works out the type under which the work service reports an endpoint state to the server. The
 * client knows one state type, AVS settings, so every state and every directive maps to it.
 */
public class EndpointStateTypeExtractor {
    public EndpointStateTypeExtractor(final Context context) {
    }

    public EndpointStateType getEndpointStateType(final EndpointStateIdentifier identifier, final String packageName) {
        return EndpointStateType.AVS_SETTINGS;
    }

    public EndpointStateType getEndpointStateType(final Directive directive, final String packageName) {
        return EndpointStateType.AVS_SETTINGS;
    }
}
