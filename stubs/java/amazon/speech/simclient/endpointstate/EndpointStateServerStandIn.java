package amazon.speech.simclient.endpointstate;

import amazon.speech.simclient.endpointstate.callback.IStateBulkRetrievedCallback;
import amazon.speech.simclient.endpointstate.callback.IStateRemovedCallback;
import amazon.speech.simclient.endpointstate.callback.IStateRetrivedCallback;
import amazon.speech.simclient.endpointstate.callback.IStateSettingAddedCallback;
import amazon.speech.simclient.endpointstate.callback.IStateUpdatedCallback;
import amazon.speech.simclient.endpointstate.model.EndpointState;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;
import amazon.speech.simclient.settings.SettingsServerStandIn;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's endpoint state server (bound by EndpointStateClient through
 * amazon.speech.simclient.endpointstate.BIND.V2), server version 3. It keeps the endpoint states
 * by type and identifier; an AVS_SETTINGS state is also published to the settings server as
 * "namespace.name", where getEndpointStateFromSettings reads it.
 */
public class EndpointStateServerStandIn extends IEndpointStateServer.Stub {
    private final Map<String, EndpointState> mStates = new LinkedHashMap<>();
    private final SettingsServerStandIn mSettings;

    public EndpointStateServerStandIn(final SettingsServerStandIn settings) {
        mSettings = settings;
    }

    private static String key(final String stateType, final EndpointStateIdentifier id) {
        return stateType + "/" + id.getNamespace() + "." + id.getName();
    }

    private void store(final String stateType, final EndpointState state) {
        synchronized (this) {
            mStates.put(key(stateType, state.getEndpointStateIdentifier()), state);
        }
        if (EndpointStateType.AVS_SETTINGS.name().equals(stateType) && state.getEndpointStatePayload() != null) {
            final EndpointStateIdentifier id = state.getEndpointStateIdentifier();
            mSettings.putSetting(id.getNamespace() + "." + id.getName(), state.getEndpointStatePayload().getPayload());
        }
    }

    @Override
    public void addEndpointStateSetting(final Bundle state, final IStateSettingAddedCallback callback)
            throws RemoteException {
        final EndpointState endpointState = EndpointState.fromBundle(state);
        store(EndpointStateType.AVS_SETTINGS.name(), endpointState);
        if (callback != null) {
            callback.onResult(endpointState.toBundle(), StateResult.SUCCESS.name());
        }
    }

    @Override
    public void updateEndpointState(final EndpointState state, final String updateType, final String stateType,
            final IStateUpdatedCallback callback) throws RemoteException {
        store(stateType, state);
        if (callback != null) {
            callback.onResult(state, StateResult.SUCCESS.name());
        }
    }

    @Override
    public void getAllEndpointStates(final String stateType, final IStateBulkRetrievedCallback callback)
            throws RemoteException {
        final List<EndpointState> states = new ArrayList<>();
        synchronized (this) {
            for (final Map.Entry<String, EndpointState> entry : mStates.entrySet()) {
                if (entry.getKey().startsWith(stateType + "/")) {
                    states.add(entry.getValue());
                }
            }
        }
        callback.onResult(states, StateResult.SUCCESS.name());
    }

    @Override
    public void getEndpointState(final EndpointStateIdentifier identifier, final String stateType,
            final IStateRetrivedCallback callback) throws RemoteException {
        final EndpointState state;
        synchronized (this) {
            state = mStates.get(key(stateType, identifier));
        }
        // An unknown state is answered with SUCCESS and no payload.
        callback.onResult(identifier, state == null ? null : state.getEndpointStatePayload(), StateResult.SUCCESS.name());
    }

    @Override
    public void removeEndpointState(final EndpointStateIdentifier identifier, final String stateType,
            final IStateRemovedCallback callback) throws RemoteException {
        synchronized (this) {
            mStates.remove(key(stateType, identifier));
        }
        if (callback != null) {
            callback.onResult(identifier, StateResult.SUCCESS.name());
        }
    }

    @Override
    public int getServerVersion() {
        return 3;
    }
}
