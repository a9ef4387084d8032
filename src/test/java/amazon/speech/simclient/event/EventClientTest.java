/*
 * Drives EventClient against the event server that AmazonClientsStandIns.register installs,
 * checking what each send returns, which EventResult its callback gets and what the server
 * records. Results come back through the main looper, so each test runs queued looper work before
 * asserting. The retry tests also take the active network away through Robolectric's connectivity
 * shadow, then move the looper clock forward so the scheduled retries fire.
 */
package amazon.speech.simclient.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import amazon.speech.simclient.common.InvocationStatus;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.amazon.audiohome.start.AmazonClientsStandIns;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class EventClientTest {
    private Application app;
    /**
     * Collects every EventResult a callback delivers; JUnit builds a new test instance for each
     * test, so each test starts with an empty list.
     */
    private final List<EventResult> results = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test so every EventClient built below finds the registered services,
        // including the eventServer whose delivered events are checked.
        AmazonClientsStandIns.register(app);
    }

    /**
     * Gives the Robolectric shadow of the connectivity service so tests can clear or restore the
     * active network.
     */
    private ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @Test
    public void sentEventReachesTheServerAndItsResultCallbackRuns() {
        final EventClient client = new EventClient(app);

        assertEquals(InvocationStatus.SUCCESS, client.sendEvent(
                new EventMetadata("Alexa.Media.Playback", "PlaybackStarted"), "{\"token\":\"t1\"}", results::add));
        // Runs the main-looper work queued by the send, so the result callback has fired before
        // results is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(EventResult.SUCCESS), results);
        // The server records namespace and name joined by a dot, then a space and the payload,
        // which gives the single expected string.
        assertEquals(Collections.singletonList("Alexa.Media.Playback.PlaybackStarted {\"token\":\"t1\"}"),
                AmazonClientsStandIns.eventServer.getDeliveredEvents());
    }

    @Test
    public void callbackThatTellsSuccessKindsApartHearsSuccessWithoutContent() {
        // Unlike the plain callback in the previous test, this callback asks to tell successes
        // apart, and the same kind of send then reports SUCCESS_NO_CONTENT instead of SUCCESS.
        new EventClient(app).sendEvent(new EventMetadata("Alexa.Media.Playback", "PlaybackPaused"), "{}",
                new ExtensibleEventStatusCallback() {
                    @Override
                    public boolean differentiateSuccessNoContentFromSuccess() {
                        return true;
                    }

                    @Override
                    public void onEventResult(EventResult eventResult) {
                        results.add(eventResult);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(EventResult.SUCCESS_NO_CONTENT), results);
    }

    @Test
    public void failedGuaranteedDeliveryIsRetriedAfterTheDelay() {
        final EventClient client = new EventClient(app);
        // Runs whatever construction queued while a network is still active, so only the send
        // below meets the missing network.
        shadowOf(Looper.getMainLooper()).idle();
        // Kept so the same network can be put back once the first attempt has failed.
        final NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        connectivity().setActiveNetworkInfo(null);

        // The delay function gives 1000 ms for index 0 and 2000 ms for index 1, with 2 as the
        // retry limit; the first attempt fails with no network and reports nothing yet.
        client.sendGuaranteeEvent(new EventRetryMetadata(i -> 1000L * (i + 1), 2),
                new EventMetadata("Alexa.Media.Playback", "PlaybackStopped"), "{}", results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), results);

        connectivity().setActiveNetworkInfo(network);
        // Advancing by exactly 1000 ms is enough only if the first retry uses the index-0 delay;
        // with the network back, that retry succeeds and is the only delivered event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertEquals(Collections.singletonList(EventResult.SUCCESS), results);
        assertEquals(1, AmazonClientsStandIns.eventServer.getDeliveredEvents().size());
    }

    @Test
    public void guaranteedDeliveryGivesUpAfterTheMaximumRetries() {
        final EventClient client = new EventClient(app);
        shadowOf(Looper.getMainLooper()).idle();
        connectivity().setActiveNetworkInfo(null);

        // Every delay is 1000 ms and the limit is 2, and there is no network for the whole test.
        client.sendGuaranteeEvent(new EventRetryMetadata(i -> 1000L, 2),
                new EventMetadata("Alexa.Media.Playback", "PlaybackStopped"), "{}", results::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // After the first 1000 ms one retry has run and failed, yet no result is reported.
        assertEquals(Collections.emptyList(), results);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // Only after the second retry fails does the callback get a single ALEXA_DISCONNECTED
        // result, so the caller hears once, when retries run out.
        assertEquals(Collections.singletonList(EventResult.ALEXA_DISCONNECTED), results);
    }
}
