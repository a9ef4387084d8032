package amazon.speech.simclient.endpointstate.v3;

import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.directive.DirectiveIntent;
import amazon.speech.simclient.endpointstate.EndpointStateType;
import amazon.speech.simclient.endpointstate.UpdateType;
import amazon.speech.simclient.endpointstate.model.EndpointState;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;
import amazon.speech.simclient.endpointstate.model.EndpointStatePayload;
import amazon.speech.simclient.endpointstate.util.log.LogTag;
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateChangedCallback;
import amazon.speech.simclient.endpointstate.v3.utils.EndpointStateTypeExtractor;
import amazon.speech.util.Log;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import androidx.core.app.JobIntentService;

/**
 * The {@link EndpointStateClientHandlerService} is a service that handles intents
 * with actions starting with prefix {@value DIRECTIVE_ACTION_PREFIX}, and intents with action
 * "amazon.speech.simclient.endpointstate.FETCH_STATE_IDENTIFIERS".
 */
public abstract class EndpointStateClientHandlerService extends JobIntentService {

    /**
     * Any action starting with this prefix is treated as a directive intent.
     */
    private static final String DIRECTIVE_ACTION_PREFIX = "com.amazon.speech.";
    private static final String TAG = LogTag.forClass(EndpointStateClientHandlerService.class);
    /**
     * onHandleWork blocks its worker for up to this long while it waits for the application's
     * acknowledgement.
     */
    public final static long CLIENT_ACKNOWLEDGMENT_TIMEOUT_IN_SECONDS = 10;
    /**
     * Default job ID, used when the receiver supplies none.
     */
    private final static Integer JOB_ID = Integer.valueOf(9999);
    private EndpointStateClient mEndpointStateClient;

    /**
     * A no-argument constructor lets Android create the service. The client is set in onCreate.
     */
    public EndpointStateClientHandlerService() {
        this(null);
    }

    public EndpointStateClientHandlerService(final EndpointStateClient endpointStateClient) {
        super();
        mEndpointStateClient = endpointStateClient;
    }

    /**
     * Creates the callback through which the client application acknowledges a directive;
     * the acknowledgement is forwarded to the server.
     * @param endpointStateType State Type.
     * @param isDirectiveCallbackReceivedLatch Directive callback marker.
     * @return EndpointStateChangeCallback information.
     */
    private EndpointStateChangedCallback createCallback(final EndpointStateType endpointStateType,
                                                        final CountDownLatch isDirectiveCallbackReceivedLatch) {
        return new EndpointStateChangedCallback() {
            @Override
            public void onStateUpdatedResult(EndpointState endpointState) {
                Log.i(TAG, "Acknowledgement Received from the Client Application, Sending the " +
                        "acknowledgement to Server");
                // The client is null after onDestroy. In that case the acknowledgement is dropped
                // and the latch is not counted down, so the worker waits for the full timeout.
                if (mEndpointStateClient != null) {
                    mEndpointStateClient.addOrUpdateEndpointState(
                            endpointState,
                            UpdateType.DIRECTIVE_ACKNOWLEDGE,
                            endpointStateType,
                            null
                    );
                    // The latch is released only after the acknowledgement has been handed to the
                    // client. This ends the wait in onHandleWork.
                    isDirectiveCallbackReceivedLatch.countDown();
                } else {
                    Log.e(TAG, "Endpoint state client is unbound already; Cannot send " +
                            "acknowledgement");
                }
            }
        };
    }

    /**
     * Convenience method for enqueuing work in to this service with the default job ID.
     *
     * @param context       Context used for enqueuing work
     * @param intent        The intent for the work to be enqueued.
     * @param component     The class name of the work service that will handle the intent.
     */
    public static void enqueueWork(
            final Context context, final Intent intent, final ComponentName component) {
        JobIntentService.enqueueWork(context, component, JOB_ID.intValue(), intent);
    }

    /**
     * Convenience method for enqueuing work in to this service with a given job ID.
     *
     * @param context       Context used for enqueuing work
     * @param intent        The intent for the work to be enqueued.
     * @param component     The class name of the work service that will handle the intent.
     * @param jobId         A unique job ID for scheduling; must be the same value for all work
     *                      enqueued for the same class.
     */
    public static void enqueueWork(
            final Context context, final Intent intent, final ComponentName component,
            final Integer jobId) {
        JobIntentService.enqueueWork(context, component, jobId.intValue(), intent);
    }

    /**
     * Sends current state to the Service
     * @param context Context to the service.
     * @param currentStates Map of current states.
     */
    private void sendStateValues(
            final Context context, final Map<EndpointStateIdentifier,
            EndpointStatePayload> currentStates) {
        // A null or empty map reports nothing to the server.
        if (currentStates == null || currentStates.size() == 0) {
            Log.w(TAG, "cannot report status to the service. Client's current states are empty");
            return;
        }
        for (final Map.Entry<EndpointStateIdentifier, EndpointStatePayload> entry :
                currentStates.entrySet()) {
            EndpointStateIdentifier key = entry.getKey();
            String applicationPackageName = context.getApplicationContext().getPackageName();
            // The state type is worked out per identifier, using this application's package name.
            EndpointStateType endpointStateType = new EndpointStateTypeExtractor(
                    getApplicationContext()).getEndpointStateType(key, applicationPackageName);
            EndpointStatePayload payload = entry.getValue();
            EndpointState endpointState = new EndpointState(key, payload);
            // A null callback is passed, so the outcome of each report is not observed.
            mEndpointStateClient.addOrUpdateEndpointState(
                    endpointState,
                    UpdateType.INTERNAL_CLIENT_UPDATE,
                    endpointStateType,
                    null
            );
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Any client given to the constructor is replaced here with one bound to the application
        // context.
        mEndpointStateClient = new EndpointStateClient(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEndpointStateClient != null) {
            Log.i(TAG, "Tearing down EndpointState Client connection");
            mEndpointStateClient.teardown();
        }
        // Clearing the field lets late acknowledgements see that the client is gone.
        mEndpointStateClient = null;
    }

    @Override
    public void onHandleWork(final Intent intent) {
        // Without a reporter every intent is ignored. Intents with a null action are also ignored.
        final IEndpointStateReporter endpointStateReporter = getEndpointStateReporter();
        if (endpointStateReporter != null) {
            final String action = intent.getAction();
            Log.i(TAG, "Received intent with action " + action);
            if (action != null) {
                if ("amazon.speech.simclient.endpointstate.FETCH_STATE_IDENTIFIERS".equals(action)) {
                    final ArrayList<EndpointStateIdentifier> stateIdentifiers = intent.getParcelableArrayListExtra
                            ("fetch_states_identifiers");
                    final Map<EndpointStateIdentifier, EndpointStatePayload> currentStates =
                            endpointStateReporter.fetchCurrentStates(stateIdentifiers);
                    sendStateValues(getApplicationContext(), currentStates);
                } else if (action.startsWith(DIRECTIVE_ACTION_PREFIX)) {
                    final Directive directive = DirectiveIntent.fromIntent(intent);
                    String applicationPackageName = getPackageName();
                    EndpointStateType endpointStateType = new EndpointStateTypeExtractor(getApplicationContext()).getEndpointStateType(directive, applicationPackageName);
                    // A count of one means the first acknowledgement releases the wait. Later ones
                    // are still forwarded to the client.
                    CountDownLatch isDirectiveCallbackReceivedLatch = new CountDownLatch(1);
                    endpointStateReporter.changeEndpointState(directive, createCallback(endpointStateType, isDirectiveCallbackReceivedLatch));
                    try {
                        // A timeout is not treated as an error. The work finishes whether or not
                        // the application acknowledged.
                        isDirectiveCallbackReceivedLatch.await(CLIENT_ACKNOWLEDGMENT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
                    } catch (final InterruptedException e) {
                        Log.w(TAG, "Client didn't respond for the acknowledgement callback");
                    }
                } else {
                    Log.w(TAG, "Invalid intent Action " + action);
                }
            }
        }
    }

    /**
     * The EndpointStateClientHandlerService implementation must retrieve the
     * application implementation of the {@link IEndpointStateReporter}, which can report
     * the state for the EndpointState Client.
     * @return the {@link IEndpointStateReporter}.
     */
    public abstract IEndpointStateReporter getEndpointStateReporter();

}
