/*
 * Binds to the endpoint state service through BaseClient and forwards add, update, get, remove and
 * bulk-query requests as calls on IEndpointStateServer. Each call carries a binder callback stub
 * that turns the string status code into a StateResult and reposts the result onto mHandler. A
 * RemoteException is reported straight back to the caller's callback as INTERNAL_ERROR.
 * getEndpointStateFromSettings instead reads from SettingsClient, gated on a cached server version
 * of 3. If the service is not yet connected, it queues that work in mPendingMethods, which the
 * onConnected callback drains on the handler thread.
 */
package amazon.speech.simclient.endpointstate.v3;

import unnamed.Assert;
import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;
import amazon.speech.simclient.common.HandlerWrapper;
import amazon.speech.simclient.common.ServiceConnectionManager;
import amazon.speech.simclient.endpointstate.EndpointStateType;
import amazon.speech.simclient.endpointstate.IEndpointStateServer;
import amazon.speech.simclient.endpointstate.StateResult;
import amazon.speech.simclient.endpointstate.UpdateType;
import amazon.speech.simclient.endpointstate.callback.IStateBulkRetrievedCallback;
import amazon.speech.simclient.endpointstate.callback.IStateRemovedCallback;
import amazon.speech.simclient.endpointstate.callback.IStateRetrivedCallback;
import amazon.speech.simclient.endpointstate.callback.IStateSettingAddedCallback;
import amazon.speech.simclient.endpointstate.callback.IStateUpdatedCallback;
import amazon.speech.simclient.endpointstate.model.EndpointState;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;
import amazon.speech.simclient.endpointstate.model.EndpointStatePayload;
import amazon.speech.simclient.endpointstate.util.log.LogTag;
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateBulkQueryCallback;
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateRemovedCallback;
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateRetrieveCallback;
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateSettingAddedCallback;
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateUpdatedCallback;
import amazon.speech.simclient.settings.SettingsClient;
import amazon.speech.simclient.settings.SettingsData;
import amazon.speech.simclient.settings.SettingsStatusCallback;
import amazon.speech.util.Log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Client class that connects to the endpoint state service
 */
public class EndpointStateClient extends BaseClient<IEndpointStateServer> {

    private static final String TAG = LogTag.forClass(EndpointStateClient.class);
    /**
     * The same intent and permission string are used to bind in the constructor and to probe for
     * the service in isEndpointServiceAvailable, so changing one means changing both.
     */
    final static Intent PREFERRED_BIND_INTENT = new Intent(
            "amazon.speech.simclient.endpointstate.BIND.V2");
    /**
     * Null when the settings service was not available at construction;
     * getEndpointStateFromSettings and teardown both check for null before use.
     */
    private final SettingsClient mSettingsClient;
    /**
     * Added to and drained only inside runnables posted to mHandler, so the list is touched from
     * the handler thread alone and needs no locking; entries run in the order they were added.
     */
    private final List<Runnable> mPendingMethods = new ArrayList<>();

    /**
     * Thread on which binder results are delivered to caller callbacks and on which the pending
     * list is handled.
     */
    private final HandlerWrapper mHandler;
    /**
     * -1 means not known yet; getServerVersion caches the first successful answer and leaves -1
     * after a failure so the next call asks again.
     */
    private int mServerVersion;
    private final Context mContext;

    /**
     * Creates the settings client only when SettingsClient reports the service as available, so
     * mSettingsClient may be null for the lifetime of the client.
     */
    public EndpointStateClient(final Context context) {
        this(
                context,
                new HandlerWrapper("EndpointStateClient"),
                new AsyncServiceConnectionManager(),
                SettingsClient.isSettingsServiceAvailable(context) ? new SettingsClient(context) :
                        null);
    }

    /**
     * Accepts all collaborators from outside; the given connection manager both binds the service
     * (via super) and gets the onConnected hook that drains deferred calls.
     */
    public EndpointStateClient(final Context context,
                               final HandlerWrapper handler,
                               final ServiceConnectionManager serviceConnectionManager,
                               final SettingsClient settingsClient) {
        super(IEndpointStateServer.class, context, PREFERRED_BIND_INTENT,
                "amazon.speech.permission.SEND_DATA_TO_ALEXA", serviceConnectionManager);
        mContext = context;
        mHandler = handler;
        mSettingsClient = settingsClient;
        // Starting at -1 makes the first getServerVersion call query the server instead of
        // returning a cached value.
        mServerVersion = -1;
        serviceConnectionManager.addCallback(new ServiceConnectionManager.Callback() {
            @Override
            public void onConnected() {
                Log.d(TAG, "SERVICE CONNECTED");
                // The drain is itself posted to mHandler, so any add already queued on the handler
                // runs before it and its method gets drained too.
                invokePendingMethodsPostConnection();
            }
        });
    }


    /**
     * Adds the method call for post service connection execution.
     *
     * @param methodCall Runnable Object denoting worker method.
     */
    private void addMethodForPostConnectionExecution(final Runnable methodCall) {
        // The connected check runs on the handler thread, the same thread that drains the list, so
        // the check and the add cannot interleave with a drain.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // When the connection is already up, the method runs inline on the handler thread,
                // because no later drain would pick it up.
                if (EndpointStateClient.this.isRealServiceConnected()) {
                    Log.i(TAG, "Service Connected already. Executing Immediately.. " +
                            methodCall);
                    methodCall.run();
                    return;
                }
                Log.d(TAG, "Method added.. " + methodCall);
                mPendingMethods.add(methodCall);
            }
        });
    }

    /**
     * Static check that needs no client instance; it uses the same bind intent and permission as
     * the constructor.
     */
    public static Boolean isEndpointServiceAvailable(Context context) {
        return serviceExists(context, PREFERRED_BIND_INTENT,
                "amazon.speech.permission.SEND_DATA_TO_ALEXA");
    }

    private void invokePendingMethodsPostConnection() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "Service Connected executing runnables.");
                // Runs each deferred call on the handler thread, in insertion order.
                for (Runnable runnable : mPendingMethods) {
                    Log.i(TAG, "Method executing.. " +
                            runnable);
                    runnable.run();
                }
                // Clearing after the loop keeps a method from running again on a later connection.
                mPendingMethods.clear();
            }
        });
    }

    /**
     * Binder results arrive on a binder thread; this hop makes the caller's callback run on
     * mHandler's thread.
     */
    private void postBulkStateRetrieveResult(final List<EndpointState> endpointStates,
                                             final StateResult eventResult, final EndpointStateBulkQueryCallback endpointStateBulkQueryCallback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                endpointStateBulkQueryCallback.onBulkStateQueryRetrievedResult(endpointStates,
                        eventResult);
            }
        });
    }


    private void postStateRemovedResult(final EndpointStateIdentifier endpointStateIdentifier,
                                        final StateResult eventResult,
                                        final EndpointStateRemovedCallback callback) {
        // A null callback means the caller does not want the result, so nothing is posted and the
        // result is dropped.
        if (callback == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStateRemovedResult(endpointStateIdentifier, eventResult);
            }
        });
    }

    /**
     * Moves a single-state query result from the binder thread onto mHandler before calling back.
     */
    private void postStateRetrievedResult(final EndpointStateIdentifier endpointStateIdentifier,
                                          final EndpointStatePayload endpointStatePayload,
                                          final StateResult eventResult,
                                          final EndpointStateRetrieveCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStateRetrievedResult(endpointStateIdentifier, endpointStatePayload, eventResult);
            }
        });
    }


    private void postStateSettingAddedResult(final EndpointState state,
                                             final StateResult eventResult,
                                             final EndpointStateSettingAddedCallback callback) {
        // Null callback drops the result. createIStateSettingAddedCallback already returns no stub
        // for null, so this path is normally reached only with a non-null callback.
        if (callback == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onStateSettingAddedResult");
                callback.onStateSettingAddedResult(state, eventResult);
            }
        });
    }


    private void postStateUpdatedResult(final EndpointState endpointState,
                                        final StateResult eventResult,
                                        final EndpointStateUpdatedCallback callback) {
        // Update calls made with a null callback, such as directive acknowledgements, still get a
        // stub, so the result is dropped here instead.
        if (callback == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStateUpdatedResult(endpointState, eventResult);
            }
        });
    }


    /**
     * Adds a new endpoint state setting. Only the AVS_SETTINGS state type is accepted.
     * @param state state to be added.
     * @param stateType Endpoint state type.
     * @param callback callback for the result, may be null.
     */
    public void addEndpointStateSetting(final EndpointState state,
                                        final EndpointStateType stateType,
                                        final EndpointStateSettingAddedCallback callback) {

        // Only AVS_SETTINGS goes to the server. Any other type goes to Assert.fail and the
        // callback is never called.
        if (stateType == EndpointStateType.AVS_SETTINGS) {
            // The identifier parts are read before the try so the catch block can log them.
            final String namespace = state.getEndpointStateIdentifier().getNamespace();
            final String name = state.getEndpointStateIdentifier().getName();
            try {
                Log.d(TAG, "addEndpointStateSetting for namespace= " + namespace + ", name = " +
                         name);
                // A null callback yields a null stub, so the server receives no callback object
                // for this request.
                final IStateSettingAddedCallback stateSettingAddedCallback = createIStateSettingAddedCallback(callback);
                getService().addEndpointStateSetting(state.toBundle(), stateSettingAddedCallback);
            } catch (final RemoteException e) {
                Log.e(TAG, "addEndpointStateSetting failed with remote exception namespace: " + namespace + " name: " + name, e);
                if (callback != null) {
                    // The error result is delivered synchronously on the calling thread, not
                    // posted to mHandler as success results are.
                    callback.onStateSettingAddedResult(state, StateResult.INTERNAL_ERROR);
                }
            }
        } else {
            Assert.fail("stateType must be AVS_SETTINGS");
        }
    }

    /**
     * Adds or updates an endpoint state.
     * @param state Endpoint State.
     * @param updateType Type of the update.
     * @param stateType Type of the state.
     * @param callback callback for the result, may be null.
     */
    public void addOrUpdateEndpointState(final EndpointState state,
                                         final UpdateType updateType,
                                         final EndpointStateType stateType,
                                         final EndpointStateUpdatedCallback callback) {
        // The namespace and name are read before the try so they are available to the error log.
        final String namespace = state.getEndpointStateIdentifier().getNamespace();
        final String name = state.getEndpointStateIdentifier().getName();
        try {
            Log.d(TAG, "AddOrUpdateEndpointState for namespace= " + namespace + ", name = " + name);
            final IStateUpdatedCallback stateUpdatedCallback = createIStateUpdatedCallback(callback);
            // The update and state types cross the binder as enum names, for example
            // UpdateType.DIRECTIVE_ACKNOWLEDGE travels as "DIRECTIVE_ACKNOWLEDGE".
            getService().updateEndpointState(state, updateType.name(), stateType.name(), stateUpdatedCallback);
        } catch (final RemoteException e) {
            Log.e(TAG, "AddOrUpdateEndpointState failed with remote exception namespace: " + namespace + " name: " + name, e);
            if (callback != null) {
                // Like the other failure paths, this calls back on the calling thread rather than
                // through mHandler.
                callback.onStateUpdatedResult(state, StateResult.INTERNAL_ERROR);
            }
        }

    }

    /**
     * The returned stub's onResult runs on a binder thread; it converts the status string and
     * hands off to postBulkStateRetrieveResult.
     */
    public IStateBulkRetrievedCallback createIStateBulkRetrievedCallback(final EndpointStateBulkQueryCallback endpointStateBulkQueryCallback) {
        return new IStateBulkRetrievedCallback.Stub() {

            @Override
            public void onResult(List<EndpointState> endpointStates,
                                 String statusCode) {
                // The status crosses the binder as a string and is mapped back to a StateResult
                // before delivery.
                final StateResult result = StateResult.safeValueOf(statusCode);
                postBulkStateRetrieveResult(endpointStates, result, endpointStateBulkQueryCallback);
            }
        };
    }


    /**
     * Wraps the caller's callback even when it is null; postStateRemovedResult is where a null
     * callback is skipped.
     */
    public IStateRemovedCallback createIStateRemovedCallback(final EndpointStateRemovedCallback callback) {
        return new IStateRemovedCallback.Stub() {

            @Override
            public void onResult(EndpointStateIdentifier endpointStateIdentifier, String statusCode) {
                final StateResult result = StateResult.safeValueOf(statusCode);
                postStateRemovedResult(endpointStateIdentifier, result, callback);
            }
        };
    }

    /**
     * Builds the binder stub for single-state queries; the result is reposted to the handler
     * thread through postStateRetrievedResult.
     */
    public IStateRetrivedCallback createIStateRetrievedCallback(final EndpointStateRetrieveCallback callback) {
        return new IStateRetrivedCallback.Stub() {

            @Override
            public void onResult(EndpointStateIdentifier endpointStateIdentifier,
                                 EndpointStatePayload endpointStatePayload, String statusCode) {
                final StateResult result = StateResult.safeValueOf(statusCode);
                postStateRetrievedResult(endpointStateIdentifier, endpointStatePayload, result, callback);
            }
        };
    }

    /**
     * The only factory that returns null for a null callback instead of a stub.
     */
    public IStateSettingAddedCallback createIStateSettingAddedCallback(final EndpointStateSettingAddedCallback callback) {
        if (callback == null) {
            return null;
        }
        return new IStateSettingAddedCallback.Stub() {

            @Override
            public void onResult(Bundle state, String statusCode) {
                final StateResult result = StateResult.safeValueOf(statusCode);
                // The server returns the state as a Bundle, which is rebuilt with fromBundle,
                // mirroring the toBundle used when the setting was sent.
                postStateSettingAddedResult(EndpointState.fromBundle(state), result, callback);
            }
        };
    }

    /**
     * Builds the binder stub for add or update results; a null callback is dropped later in
     * postStateUpdatedResult.
     */
    public IStateUpdatedCallback createIStateUpdatedCallback(final EndpointStateUpdatedCallback callback) {
        return new IStateUpdatedCallback.Stub() {

            @Override
            public void onResult(EndpointState state, String statusCode) {
                final StateResult result = StateResult.safeValueOf(statusCode);
                postStateUpdatedResult(state, result, callback);
            }
        };
    }

    /**
     * Creates the service connection that converts the bound binder into the endpoint state server.
     * @return Instance of Client Service Connection.
     */
    @Override
    public BaseClientServiceConnection createServiceConnection() {
        // Converts the binder delivered on connection into the typed IEndpointStateServer proxy.
        return new BaseClientServiceConnection() {
            @Override
            public IEndpointStateServer convertIBinderToService(IBinder service) {
                Log.i(TAG, "convertIBinderToService");
                return IEndpointStateServer.Stub.asInterface(service);
            }
        };
    }

    /**
     * Retrieves all endpoint states of the given type.
     * @param stateType Type of endpoint State.
     * @param callback callback for the result.
     */
    public void getAllEndpointStates(final EndpointStateType stateType, final EndpointStateBulkQueryCallback callback) {
        try {
            Log.d(TAG, "getAllEndpointStates for stateType" + stateType);
            final IStateBulkRetrievedCallback stateBulkRetrievedCallback = createIStateBulkRetrievedCallback(callback);
            // The state type crosses the binder as its enum name, like the other requests.
            getService().getAllEndpointStates(stateType.name(), stateBulkRetrievedCallback);
        } catch (final RemoteException e) {
            Log.e(TAG, "getAllEndpointStates failed for stateType" + stateType, e);
            // On failure the callback gets a null list, so callers must handle null as well as an
            // empty result.
            callback.onBulkStateQueryRetrievedResult(null, StateResult.INTERNAL_ERROR);
        }
    }


    /**
     * Retrieves the endpoint state based on the identifier passed in.
     * @param endpointStateIdentifier Identifier of the Endpoint State.
     * @param stateType Type of the state.
     * @param callback callback for the result.
     */
    public void getEndpointState(final EndpointStateIdentifier endpointStateIdentifier, final EndpointStateType stateType, final EndpointStateRetrieveCallback callback) {
        final String namespace = endpointStateIdentifier.getNamespace();
        final String name = endpointStateIdentifier.getName();
        try {
            Log.d(TAG, "getEndpointState for namespace= " + namespace + ", name= " + name);
            final IStateRetrivedCallback stateRetrivedCallback = createIStateRetrievedCallback(callback);
            // The stub created above carries the answer back asynchronously; this call only starts
            // the query.
            getService().getEndpointState(endpointStateIdentifier, stateType.name(), stateRetrivedCallback);
        } catch (final RemoteException e) {
            Log.e(TAG, "getEndointState failed for namespace=" + namespace + ", name=" + name, e);
            // On failure the payload passed back is null.
            callback.onStateRetrievedResult(endpointStateIdentifier, null, StateResult.INTERNAL_ERROR);
        }
    }


    /**
     * Retrieves the endpoint state based on the identifier passed in, reading it from the
     * settings service. Requires server version 3; runs once the service is connected.
     * @param endpointStateIdentifier Identifier of the Endpoint State.
     * @param stateType Type of the state.
     * @param callback callback for the result.
     */
    public void getEndpointStateFromSettings(final EndpointStateIdentifier endpointStateIdentifier, final EndpointStateType stateType, final EndpointStateRetrieveCallback callback) {

        // All of the work sits in one runnable, so it can either run now on the caller's thread or
        // later on the handler thread from the pending list.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The check runs inside the runnable, after connection, because getServerVersion
                // may query the service. A reported version of 2 gives NOT_SUPPORTED, and a failed
                // query that leaves -1 does too.
                if (getServerVersion() != 3) {
                    Log.e(TAG, "API is not available on server side.. This is not supported." +
                            "Required version: 3. " +
                            "Server Version: " + mServerVersion);
                    callback.onStateRetrievedResult(endpointStateIdentifier, null, StateResult.NOT_SUPPORTED);
                    return;
                }
                // Checked after the version, so a server that is too old reports NOT_SUPPORTED
                // even when no settings client exists.
                if (mSettingsClient == null) {
                    Log.e(TAG, "SettingsClient not available, no endpoint state retrieved");
                    callback.onStateRetrievedResult(endpointStateIdentifier, null, StateResult.INTERNAL_ERROR);
                    return;
                }

                final String namespace = endpointStateIdentifier.getNamespace();
                final String name = endpointStateIdentifier.getName();
                // The settings key joins namespace and name with a dot, so namespace "Alexa.Foo"
                // and name "bar" give "Alexa.Foo.bar".
                final String key = namespace+"."+name;
                Log.d(TAG, "getEndpointStateFromSettings for namespace= " + namespace + ", name= " + name);
                final SettingsStatusCallback settingsStatusCallback =  new SettingsStatusCallback() {
                    @Override
                    public void onResult(SettingsData data) {
                        // The settings value becomes the payload as a plain string, and this path
                        // always reports SUCCESS. The result is not reposted through mHandler.
                        final EndpointStatePayload endpointStatePayload = new EndpointStatePayload(data.asString());
                        callback.onStateRetrievedResult(endpointStateIdentifier, endpointStatePayload, StateResult.SUCCESS);

                    }
                };
                // The result comes back through the settings callback, not through the endpoint
                // state server.
                mSettingsClient.registerCallback(key, settingsStatusCallback, true);
            }
        };
        // Before connection, the work is queued and runs later on the handler thread. Otherwise it
        // runs immediately on the caller's thread.
        if (!isRealServiceConnected()) {
            Log.i(TAG, "Deferring execution... until service connection can be established " +
                    runnable);
            addMethodForPostConnectionExecution(runnable);
            return;
        }
        runnable.run();
    }

    public int getServerVersion() {
        // Only a value still at -1 triggers a server query; any other value is returned from the
        // cache.
        if (mServerVersion == -1) {
            try {
                Log.d(TAG, "getServerVersion");
                mServerVersion = getService().getServerVersion();
            } catch (final RemoteException e) {
                Log.e(TAG, "getServerVersion failed with remote exception " + e);
                // Resetting to -1 after a failure means the failure is not cached, so the next
                // call retries the query.
                mServerVersion = -1;
            } catch (final ReturnValueMethodInvocationException e) {
                Log.e(TAG, "getServerVersion failed with ReturnValueMethodInvocationException exception " + e);
                mServerVersion = -1;
            }
            Log.i(TAG, "returning version " + mServerVersion);
        } else {
            Log.d(TAG, "returning cached server version " + mServerVersion);
        }
        return mServerVersion;
    }

    /**
     * Removes an endpoint state.
     * @param endpointStateIdentifier Identifier of the endpoint State.
     * @param stateType Type of endpoint State.
     * @param callback callback for the result, may be null.
     */
    public void removeEndpointState(EndpointStateIdentifier endpointStateIdentifier, EndpointStateType stateType, EndpointStateRemovedCallback callback) {
        // The identifier parts are read before the try so the catch block can include them in its
        // log.
        final String namespace = endpointStateIdentifier.getNamespace();
        final String name = endpointStateIdentifier.getName();
        try {
            Log.d(TAG, "removeState for namespace= " + namespace + ", name = " + name);
            final IStateRemovedCallback stateRemovedCallback = createIStateRemovedCallback(callback);
            getService().removeEndpointState(endpointStateIdentifier, stateType.name(),
                    stateRemovedCallback);
        } catch (final RemoteException e) {
            Log.e(TAG, "removeEndpointState failed for namespace= " + namespace + ", name= " +
                    name, e);
            // A null callback is allowed here, so the error is reported only when one was given.
            if (callback != null) {
                callback.onStateRemovedResult(endpointStateIdentifier, StateResult.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Tears down the base connection first, then the settings client, which exists only if it was
     * available at construction.
     */
    @Override
    public synchronized void teardown() {
        super.teardown();
        if (mSettingsClient != null) {
            mSettingsClient.teardown();
        }
    }

}
