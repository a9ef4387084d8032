package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.audiohome.core.CoreBindingsKt;

import java.util.List;

import org.junit.Test;

/**
 * App start telemetry (A14): the app-open report goes out as the app-loaded timer of the audio
 * home, measured from the tracker's start; a start that went to the background reports nothing. The
 * first frame drawn reports the time since the cold start as the app-open BI timer.
 */
public class PlaybackTrackerTest {
    private final RecordingScope telemetry = new RecordingScope();
    private final List<OperationalEvent> events = telemetry.results;
    private final List<BiEvent> biEvents = telemetry.biEvents;
    private final long[] now = {1000L};
    private final PlaybackTracker tracker = new PlaybackTracker(telemetry, () -> now[0]);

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
