package unnamed;

import com.amazon.audiohome.core.CoreBindingsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Posted by PlaybackTracker.reportTime when the app has opened: ends the app-loaded metric of the
 * audio home component at the time read then, and hands the event the core makes of it to the
 * tracker's scope.
 */
public final class TimeReport implements Function0 {
    public final PlaybackTracker tracker;
    public final long time;

    public TimeReport(PlaybackTracker tracker, long time) {
        this.tracker = tracker;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        OperationalEvent event = this.tracker.state().end(CoreBindingsKt.metricName(MetricKey.APP_LOADED), this.time, false,
                CoreBindingsKt.metricName(MetricKey.COMPONENT_AUDIO_HOME));
        if (event != null) {
            this.tracker.source.dispatchResult(event);
        }
        return Unit.INSTANCE;
    }
}
