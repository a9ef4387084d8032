package unnamed;

import com.amazon.audiohome.core.TelemetryStartMetrics;
import kotlin.jvm.functions.Function0;

/**
 * Builds a tracker's app start metrics on first use, started at the tracker's construction time.
 */
public final class TrackerInitializer implements Function0 {
    public final PlaybackTracker tracker;
    public final int kind;

    public TrackerInitializer(PlaybackTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new TelemetryStartMetrics(this.tracker.startTime);
    }
}
