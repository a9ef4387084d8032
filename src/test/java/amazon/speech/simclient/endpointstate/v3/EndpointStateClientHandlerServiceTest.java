/*
 * Follows an endpoint-state fetch from a broadcast to the server. The application's receiver
 * queues a job for its work service under its job id. The work service asks its reporter for the
 * requested states and reports them. The server then returns the reported payload when asked.
 */
package amazon.speech.simclient.endpointstate.v3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.endpointstate.callback.IStateRetrivedCallback;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;
import amazon.speech.simclient.endpointstate.model.EndpointStatePayload;
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateChangedCallback;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.amazon.audiohome.start.AmazonClientsStandIns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EndpointStateClientHandlerServiceTest {
    /**
     * This is the only state the reporter knows.
     */
    private static final EndpointStateIdentifier ID = new EndpointStateIdentifier("Alexa.Music", "entitlements");

    /** The application's work service: it holds one state. */
    public static class Handler extends EndpointStateClientHandlerService {
        @Override
        public IEndpointStateReporter getEndpointStateReporter() {
            return new IEndpointStateReporter() {
                @Override
                public Map<EndpointStateIdentifier, EndpointStatePayload> fetchCurrentStates(
                        List<EndpointStateIdentifier> stateIdentifiers) {
                    // Returns the payload only when ID is among the ids asked for, and null rather
                    // than an empty map otherwise.
                    return stateIdentifiers.contains(ID)
                            ? Collections.singletonMap(ID, new EndpointStatePayload("{\"tier\":\"free\"}"))
                            : null;
                }

                // Changing state is not exercised by this test.
                @Override
                public void changeEndpointState(Directive directive, EndpointStateChangedCallback callback) {
                }
            };
        }
    }

    /** The application's receiver, forwarding to {@link Handler} under job 42. */
    public static class Receiver extends EndpointStateClientReceiver {
        @Override
        public ComponentName getJobIntentServiceComponentName(String packageName) {
            // Points the job at Handler within the receiving app's own package.
            return new ComponentName(packageName, Handler.class.getName());
        }

        @Override
        public Integer getJobID() {
            // This is the job id the scheduler should show for the queued work, which the test
            // checks below.
            return 42;
        }
    }

    @Test
    public void aFetchBroadcastIsQueuedForTheWorkServiceWhichReportsTheStateToTheServer() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        AmazonClientsStandIns.register(app);
        // The action and extra key are the ones the receiver reads; the list holds just ID.
        final Intent fetch = new Intent("amazon.speech.simclient.endpointstate.FETCH_STATE_IDENTIFIERS")
                .putParcelableArrayListExtra("fetch_states_identifiers", new ArrayList<>(Collections.singletonList(ID)));

        new Receiver().onReceive(app, fetch);
        // onReceive only schedules the work, so the test checks the scheduler's pending jobs
        // instead of waiting for the job to run.
        assertEquals(42, app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0).getId());

        // The scheduler never runs the job here, so the service is built and given the same intent
        // directly.
        final Handler handler = Robolectric.buildService(Handler.class).create().get();
        handler.onHandleWork(fetch);
        // Idling lets the service's client connect and send the fetched state to the server.
        shadowOf(Looper.getMainLooper()).idle();

        final List<String> read = new ArrayList<>();
        // The assert right after this call shows the callback has run by the time getEndpointState
        // returns.
        AmazonClientsStandIns.endpointStateServer.getEndpointState(ID, "AVS_SETTINGS", new IStateRetrivedCallback.Stub() {
            @Override
            public void onResult(EndpointStateIdentifier id, EndpointStatePayload payload, String statusCode) {
                read.add(statusCode + " " + payload.getPayload());
            }
        });
        assertEquals(Collections.singletonList("SUCCESS {\"tier\":\"free\"}"), read);
    }
}
