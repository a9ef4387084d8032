/*
 * Tests EndpointStateClient by writing a state and reading it back through both of its getters.
 * The callbacks may arrive on another thread, so each result is awaited through a latch with a
 * time limit.
 */
package amazon.speech.simclient.endpointstate.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amazon.speech.simclient.endpointstate.EndpointStateType;
import amazon.speech.simclient.endpointstate.StateResult;
import amazon.speech.simclient.endpointstate.UpdateType;
import amazon.speech.simclient.endpointstate.model.EndpointState;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;
import amazon.speech.simclient.endpointstate.model.EndpointStatePayload;
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateRetrieveCallback;

import android.app.Application;
import android.os.Looper;

import com.amazon.audiohome.start.AmazonClientsStandIns;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EndpointStateClientTest {
    private static final EndpointStateIdentifier ID = new EndpointStateIdentifier("Alexa.Music", "entitlements");

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AmazonClientsStandIns.register(app);
    }

    /**
     * Waits at most five seconds, so a callback that never runs fails the test instead of hanging
     * it.
     */
    private static void await(final CountDownLatch latch) throws InterruptedException {
        assertTrue("callback did not run", latch.await(5, TimeUnit.SECONDS));
    }

    /**
     * Reads ID through one of the two getters and returns the single line its callback produced:
     * the result, then the payload text, or null when there is no payload.
     */
    private List<String> read(final EndpointStateClient client, final boolean fromSettings) throws InterruptedException {
        final List<String> read = new ArrayList<>();
        final CountDownLatch retrieved = new CountDownLatch(1);
        final EndpointStateRetrieveCallback callback = (id, payload, result) -> {
            read.add(result + " " + (payload == null ? null : payload.getPayload()));
            retrieved.countDown();
        };
        if (fromSettings) {
            client.getEndpointStateFromSettings(ID, EndpointStateType.AVS_SETTINGS, callback);
        } else {
            client.getEndpointState(ID, EndpointStateType.AVS_SETTINGS, callback);
        }
        // Idles the main looper so posted work runs, then waits, since the callback may arrive on
        // another thread.
        shadowOf(Looper.getMainLooper()).idle();
        await(retrieved);
        return read;
    }

    @Test
    public void stateIsUpdatedReadBackAndItsChangeCallbackFires() throws Exception {
        final EndpointStateClient client = new EndpointStateClient(app);
        // Lets the client connect before the update is made.
        shadowOf(Looper.getMainLooper()).idle();
        final List<StateResult> updates = new ArrayList<>();
        final CountDownLatch updated = new CountDownLatch(1);

        // The change callback reports the update's outcome once, and the latch counts it down.
        client.addOrUpdateEndpointState(new EndpointState(ID, new EndpointStatePayload("{\"tier\":\"unlimited\"}")),
                UpdateType.INTERNAL_CLIENT_UPDATE, EndpointStateType.AVS_SETTINGS, (state, result) -> {
                    updates.add(result);
                    updated.countDown();
                });
        await(updated);

        assertEquals(List.of(StateResult.SUCCESS), updates);
        assertEquals(List.of("SUCCESS {\"tier\":\"unlimited\"}"), read(client, false));
        // The settings getter returns the same line as the plain getter, so it sees the value
        // written through addOrUpdateEndpointState.
        assertEquals(List.of("SUCCESS {\"tier\":\"unlimited\"}"), read(client, true));
    }
}
