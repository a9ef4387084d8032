/*
 * Checks that GenericMetricsClient keeps metric calls made before its service connects and
 * delivers them, in call order, once the main looper runs the connection. Also checks that calls
 * kept from before the connection reach the service ahead of a call made from a connect callback.
 */
package amazon.speech.simclient.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.amazon.audiohome.start.AmazonClientsStandIns;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GenericMetricsClientTest {
    @Test
    public void countersAndTimersReachTheMetricsServiceOnceItConnects() {
        final Application app = RuntimeEnvironment.getApplication();
        // Registers the services the clients bind to; clientMetrics records each call it receives
        // as one line.
        AmazonClientsStandIns.register(app);
        final GenericMetricsClient client = new GenericMetricsClient(app);

        client.recordCounter("Directive", "Received", "source\tapp", 2);
        client.recordTimerWithMetadata("Directive", "Handled", "", 120L,
                new GenericMetadataHelper(Collections.singletonMap("directiveId", "dir-1")));
        // Nothing has arrived yet, because the connection completes only when the main looper
        // runs.
        assertEquals(Collections.emptyList(), AmazonClientsStandIns.clientMetrics.getRecords());
        shadowOf(Looper.getMainLooper()).idle();

        // Each record is the call's kind and arguments joined by spaces. The empty detail argument
        // gives the double space in the timer line, and the metadata map is printed last.
        assertEquals(Arrays.asList("counter Directive Received source\tapp 2",
                "timer Directive Handled  120 {directiveId=dir-1}"), AmazonClientsStandIns.clientMetrics.getRecords());
    }

    @Test
    public void keptCallsReachTheServiceBeforeCallsMadeOnConnect() {
        final Application app = RuntimeEnvironment.getApplication();
        AmazonClientsStandIns.register(app);
        final AsyncServiceConnectionManager manager = new AsyncServiceConnectionManager();
        final GenericMetricsClient client = new GenericMetricsClient(app, manager);
        // The expected order below shows that the kept call is sent before the call this callback
        // makes on connect.
        manager.addCallback(new ServiceConnectionManager.Callback() {
            @Override
            public void onConnected() {
                client.recordCounter("Directive", "Connected", "", 1);
            }
        });

        client.recordCounter("Directive", "Received", "", 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("counter Directive Received  1", "counter Directive Connected  1"),
                AmazonClientsStandIns.clientMetrics.getRecords());
    }
}
