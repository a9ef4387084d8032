package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.audiohome.core.CoreBindingsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import org.junit.Test;

/**
 * App start telemetry (A14): the app-open report goes out as the app-loaded timer of the audio
 * home, measured from the tracker's start; a start that went to the background reports nothing. The
 * first frame drawn reports the time since the cold start as the app-open BI timer.
 */
public class PlaybackTrackerTest {
    private final List<OperationalEvent> events = new ArrayList<>();
    private final List<BiEvent> biEvents = new ArrayList<>();
    private final long[] now = {1000L};
    private final PlaybackTracker tracker = new PlaybackTracker(new Scope() {
        public void reportEvent(long value, String metric) { }
        public void dispatchCallback(Function0 callback) { callback.invoke(); }
        public void dispatchListener(BiEvent event) { biEvents.add(event); }
        public void dispatchResult(OperationalEvent event) { events.add(event); }
        public String getSessionId() { return "session"; }
        public TextRecord fetchReferrer(String key) { return null; }
        public void recordEvent(String category, String key) { }
    }, () -> now[0]);

    @Test
    public void appOpenReportsTheLoadTimeSinceStart() {
        now[0] = 1750L;
        PlaybackTracker.reportTime(tracker);

        assertEquals(1, events.size());
        OperationalEvent event = events.get(0);
        assertEquals(CoreBindingsKt.metricName(MetricKey.APP_LOADED), event.name);
        assertEquals(CoreBindingsKt.metricName(MetricKey.COMPONENT_AUDIO_HOME), event.component);
        assertEquals(750L, event.timerMs.millis);
    }

    @Test
    public void theFirstFrameReportsTheAppOpenTimeAsABiTimer() {
        new AppOpenTimeReport(tracker, 640L, 0).invoke();

        assertEquals(1, biEvents.size());
        assertEquals("AppOpenTime", biEvents.get(0).key);
        assertEquals(Long.valueOf(640L), biEvents.get(0).count);
    }

    @Test
    public void aStartThatWentToTheBackgroundReportsNothing() {
        tracker.state().onBackground();
        now[0] = 1750L;
        PlaybackTracker.reportTime(tracker);

        assertTrue(events.isEmpty());
    }
}
