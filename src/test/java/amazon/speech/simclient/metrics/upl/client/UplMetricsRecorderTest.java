/*
 * Builds an Intent the way a directive arrives, with an AetherHolder binder and an end-of-speech
 * time in its extras. It checks that UplMetricsRecorder.createRecorder reads both, and that a
 * recorded latency reaches the uplServer registered by AmazonClientsStandIns.
 */
package amazon.speech.simclient.metrics.upl.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import amazon.speech.simclient.directive.AetherHolder;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.amazon.audiohome.start.AmazonClientsStandIns;
import com.amazon.caf.neo.directives.IDirectiveHolder;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UplMetricsRecorderTest {
    @Test
    public void latencyOfAnAetherDirectiveIntentReachesTheUplService() {
        final Application app = RuntimeEnvironment.getApplication();
        AmazonClientsStandIns.register(app);
        final Bundle extras = new Bundle();
        extras.putBinder(IDirectiveHolder.HOLDER_INTENT_EXTRA_KEY, new AetherHolder(AetherHolder.directive("dir-7", "{}")));
        extras.putLong("end_of_speech_time", 900L);
        final Intent intent = new Intent().putExtras(extras);

        // createRecorder takes the directive id dir-7 and the utterance end time 900 from these
        // extras.
        final UplMetricsRecorder recorder = UplMetricsRecorder.createRecorder(intent, app);
        recorder.recordUserPerceivedLatency(UplMetricsRecorder.UplType.Visual, UplTimePoint.withUpTimeMS(1500L));
        // The record reaches the server only after queued main-looper work runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Long.valueOf(900L), recorder.getUtteranceEndTimestamp());
        // The record carries the directive id, the 1500 ms uptime passed in, the Visual type and
        // the version v1.
        assertEquals(Collections.singletonList("latency {directiveId=dir-7, timestamp=1500, uplType=Visual, version=v1}"),
                AmazonClientsStandIns.uplServer.getRecords());
        // Tears down the instance that getInstance returns so it does not carry into later tests.
        UplMetricsClient.getInstance(app).teardown();
    }
}

