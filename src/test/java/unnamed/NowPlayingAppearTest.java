package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/**
 * Now Playing's screen appearances (A14): the session the screen comes to show goes out once as its
 * appear event while the observer is enabled; a disabled observer reports nothing.
 */
public class NowPlayingAppearTest {

    @Test
    public void eachSessionShownIsReportedOnceWhileEnabled() {
        RecordingScope telemetry = new RecordingScope();
        List<BiEvent> events = telemetry.biEvents;
        NowPlayingAppearListener listener = new NowPlayingAppearListener(telemetry);
        ValueObserver observer = new ValueObserver(null, listener);
        listener.observer = observer;

        observer.setValueIfChanged("session-1");
        assertEquals(0, events.size());

        observer.enabled = true;
        observer.setValueIfChanged("session-1");
        observer.setValueIfChanged("session-1");
        observer.setValueIfChanged("session-2");
        assertEquals(2, events.size());
        assertEquals("session-1", events.get(0).reference);
        assertEquals("session-2", events.get(1).reference);
    }
}
