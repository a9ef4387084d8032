/*
 * Drives the endpoint state client through writes, reads and a directive-driven change, with a
 * looper run after each phase so queued callbacks print. The change passes from the directive sent
 * on ACTION to Receiver, which keeps the intent in a static field and queues work for WorkService.
 * run then builds WorkService itself and hands it that intent. The callback then reports the new
 * value under QUALITY, which the final read shows before entitlements is removed and read again.
 */
package com.amazon.audiohome.start.examples;

import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.directive.DirectiveKeys;
import amazon.speech.simclient.endpointstate.EndpointStateType;
import amazon.speech.simclient.endpointstate.UpdateType;
import amazon.speech.simclient.endpointstate.model.EndpointState;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;
import amazon.speech.simclient.endpointstate.model.EndpointStatePayload;
import amazon.speech.simclient.endpointstate.v3.EndpointStateClient;
import amazon.speech.simclient.endpointstate.v3.EndpointStateClientHandlerService;
import amazon.speech.simclient.endpointstate.v3.EndpointStateClientReceiver;
import amazon.speech.simclient.endpointstate.v3.IEndpointStateReporter;
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateChangedCallback;
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateRetrieveCallback;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amazon.audiohome.start.AmazonClientsStandIns;
import com.amazon.audiohome.start.AppStart;

import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * L2, endpoint state: a state added, updated and read through EndpointStateClient, an AVS setting
 * added and read back from the settings, all states of the type listed; then a directive from the
 * SIM asks to change the setting, the app's receiver and work service apply it and acknowledge it
 * through the change callback, and the state is read again (endpoint state, settings and directive
 * stand-ins in stubs/java/amazon/speech/simclient).
 */
public final class EndpointStateExample {
    /**
     * Shared by the receiver's filter and sendDirective; the two must match for the directive to
     * reach Receiver.
     */
    private static final String ACTION = "com.amazon.speech.Alexa.Music.SetQuality";
    /**
     * Both identifiers share the Alexa.Music namespace and differ only by name, the name the
     * printed results show.
     */
    private static final EndpointStateIdentifier QUALITY = new EndpointStateIdentifier("Alexa.Music", "streamingQuality");
    private static final EndpointStateIdentifier ENTITLEMENTS = new EndpointStateIdentifier("Alexa.Music", "entitlements");

    private EndpointStateExample() {
    }

    /** The app's work service: it applies a directive's payload as the state's new value. */
    public static class WorkService extends EndpointStateClientHandlerService {
        @Override
        public IEndpointStateReporter getEndpointStateReporter() {
            return new IEndpointStateReporter() {
                @Override
                public Map<EndpointStateIdentifier, EndpointStatePayload> fetchCurrentStates(List<EndpointStateIdentifier> ids) {
                    return null;
                }

                @Override
                public void changeEndpointState(Directive directive, EndpointStateChangedCallback callback) {
                    System.out.println("[example] work service changes " + directive.getName() + " to " + directive.getPayload());
                    // Whatever the directive's name, the result is reported under QUALITY with the
                    // directive's payload string as the new payload, so {"quality":"high"} becomes
                    // the state's value.
                    callback.onStateUpdatedResult(new EndpointState(QUALITY, new EndpointStatePayload(directive.getPayload())));
                }
            };
        }
    }

    /** The app's receiver of the SIM's directives, which queues them for {@link WorkService}. */
    public static class Receiver extends EndpointStateClientReceiver {
        /**
         * Static so run can reach the intent outside the receiver; each broadcast overwrites it,
         * and it stays null if none arrived.
         */
        static Intent last;

        @Override
        public void onReceive(Context context, Intent intent) {
            last = intent;
            super.onReceive(context, intent);
        }

        @Override
        public ComponentName getJobIntentServiceComponentName(String packageName) {
            // Points the queued job at WorkService in whatever package the base class passes.
            return new ComponentName(packageName, WorkService.class.getName());
        }
    }

    public static void run(Application app) throws Exception {
        System.out.println("[example] endpoint state service available: " + EndpointStateClient.isEndpointServiceAvailable(app));
        EndpointStateClient client = new EndpointStateClient(app);
        // Gives the client's connection time to complete before the server version is asked for.
        AppStart.runLooper(300);
        System.out.println("[example] server version " + client.getServerVersion());

        client.addOrUpdateEndpointState(new EndpointState(ENTITLEMENTS, new EndpointStatePayload("{\"tier\":\"free\"}")),
                UpdateType.INTERNAL_CLIENT_UPDATE, EndpointStateType.AVS_SETTINGS,
                (state, result) -> System.out.println("[example] addOrUpdateEndpointState -> " + result));
        // Writes the same identifier again, free then premium, the update half of
        // addOrUpdateEndpointState.
        client.addOrUpdateEndpointState(new EndpointState(ENTITLEMENTS, new EndpointStatePayload("{\"tier\":\"premium\"}")),
                UpdateType.INTERNAL_CLIENT_UPDATE, EndpointStateType.AVS_SETTINGS,
                (state, result) -> System.out.println("[example] addOrUpdateEndpointState -> " + result));
        // QUALITY starts as standard here; the directive later changes it to high.
        client.addEndpointStateSetting(new EndpointState(QUALITY, new EndpointStatePayload("{\"quality\":\"standard\"}")),
                EndpointStateType.AVS_SETTINGS, (state, result) -> System.out.println("[example] addEndpointStateSetting -> " + result));
        // Lets the three write callbacks run before the reads are queued.
        AppStart.runLooper(300);
        client.getEndpointState(ENTITLEMENTS, EndpointStateType.AVS_SETTINGS, printed("getEndpointState"));
        client.getEndpointStateFromSettings(QUALITY, EndpointStateType.AVS_SETTINGS, printed("getEndpointStateFromSettings"));
        // Prints only identifier names, so the line shows which states of the type exist, not
        // their values.
        client.getAllEndpointStates(EndpointStateType.AVS_SETTINGS, (states, result) -> {
            StringBuilder names = new StringBuilder();
            for (EndpointState state : states) {
                names.append(' ').append(state.getEndpointStateIdentifier().getName());
            }
            System.out.println("[example] getAllEndpointStates -> " + result + ":" + names);
        });
        AppStart.runLooper(500);

        // Registered before the directive is sent, so the receiver is in place when the broadcast
        // is delivered.
        app.registerReceiver(new Receiver(), new IntentFilter(ACTION));
        // The request id is null here; the payload is the value the work service will apply.
        AmazonClientsStandIns.directiveServer.sendDirective(ACTION, new Directive("dir-q", null, "Alexa.Music", "SetQuality",
                new DirectiveKeys(null), "{\"quality\":\"high\"}", null, null, null, null, null, null));
        AppStart.runLooper(300);
        // The job the receiver queued, run as the system's job scheduler runs it: on a worker thread.
        WorkService[] service = new WorkService[1];
        // Robolectric builds and creates the service on the main thread, while onHandleWork below
        // runs on the calling thread.
        InstrumentationRegistry.getInstrumentation().runOnMainSync(
                () -> service[0] = Robolectric.buildService(WorkService.class).create().get());
        // Needs Receiver.last set during the looper run above; had the broadcast not arrived, this
        // would pass null.
        service[0].onHandleWork(Receiver.last);
        // Lets the work service's update settle before QUALITY is read again.
        AppStart.runLooper(300);
        client.getEndpointState(QUALITY, EndpointStateType.AVS_SETTINGS, printed("getEndpointState after the directive"));
        // The removal and the read after it are queued in that order and run during the looper run
        // below.
        client.removeEndpointState(ENTITLEMENTS, EndpointStateType.AVS_SETTINGS,
                (id, result) -> System.out.println("[example] removeEndpointState " + id.getName() + " -> " + result));
        client.getEndpointState(ENTITLEMENTS, EndpointStateType.AVS_SETTINGS, printed("getEndpointState after the removal"));
        AppStart.runLooper(500);
        client.teardown();
    }

    /**
     * Shared by every single-state read; a null payload prints as null instead of throwing.
     */
    private static EndpointStateRetrieveCallback printed(String call) {
        return (id, payload, result) -> System.out.println("[example] " + call + " " + id.getName() + " -> " + result
                + " " + (payload == null ? null : payload.getPayload()));
    }
}
