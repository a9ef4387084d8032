/*
 * Handles the result of an endpoint-state lookup for entitlement status. A successful result that
 * also carries a payload takes the first branch, and every other outcome is logged as an error.
 */
package com.amazon.alexa.datastore.client.utils.entitlement;

import amazon.speech.simclient.endpointstate.StateResult;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;
import amazon.speech.simclient.endpointstate.model.EndpointStatePayload;
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateRetrieveCallback;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class EntitlementStatusManager$1 implements EndpointStateRetrieveCallback {
    EntitlementStatusManager$1() {
        throw null;
    }

    @Override
    public final void onStateRetrievedResult(@NonNull EndpointStateIdentifier endpointStateIdentifier, @Nullable EndpointStatePayload endpointStatePayload, @NonNull StateResult stateResult) {
        // Both checks are needed because the payload is nullable even when the result reports
        // SUCCESS, and a SUCCESS with a null payload falls through to the error log.
        if(StateResult.SUCCESS == stateResult && null != endpointStatePayload) {
            throw null;
        } else {
            Log.e("com.amazon.alexa.datastore.client.utils.entitlement.EntitlementStatusManager", "Failure while retrieving entitlement status for consumer");
        }

    }
}
