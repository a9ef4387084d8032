/*
 * Calls the suspend sendEvent from Java by passing a hand-made Continuation that records every
 * value it is resumed with. After the main looper is idled, the delivered event should read as
 * namespace and name joined by a dot, then a space and the payload. The caller should be resumed
 * exactly once, with an AvsResult whose success flag is true.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.amazon.audiohome.start.AmazonClientsStandIns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AvsEventSenderTest {
    @Test
    public void sentEventReachesTheVoiceEventServiceAndTheSendCompletesWithItsResult() {
        Application app = RuntimeEnvironment.getApplication();
        AmazonClientsStandIns.register(app);
        final List<Object> resumed = new ArrayList<>();
        // EmptyCoroutineContext gives the call no dispatcher or job of its own; resumeWith
        // collects each result in order.
        Continuation<Object> caller = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(result);
            }
        };

        // The direct return value is ignored; if sendEvent returned its result without suspending,
        // resumeWith would never run, so the one-resume assert expects it to suspend.
        new AvsEventSender(app).sendEvent("Alexa.Media.Playback", "PlaybackStarted", "{\"token\":\"t1\"}", caller);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("Alexa.Media.Playback.PlaybackStarted {\"token\":\"t1\"}"),
                AmazonClientsStandIns.eventServer.getDeliveredEvents());
        assertEquals(1, resumed.size());
        // On success, resumeWith from Java receives the plain value rather than a wrapper, which
        // is why the direct cast to AvsResult works.
        assertTrue(((AvsResult) resumed.get(0)).success);
    }
}
