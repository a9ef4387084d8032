/*
 * Records session timing against an injected clock and reports it through a Scope. The constructor
 * reads the clock once, for both startTime and lastTime. While active is true, reportTime and
 * track read the clock at call time and hand a TimeReport or MetricsReporter to the Scope's
 * dispatchCallback. state() builds its TelemetryStartMetrics lazily through a TrackerInitializer.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.TelemetryStartMetrics;

public final class PlaybackTracker {
    public boolean active;
    public boolean paused;
    /** Set once the first frame has been drawn; a later first frame counts as a warm start. */
    public boolean started;
    /** Set once the startup report has been posted. */
    public boolean reported;
    public boolean skipReport;
    public boolean stalled;
    public boolean errored;
    public long lastTime;
    public final Scope source;
    public final Function0 clock;
    public final long startTime;
    public final Lazy lazyState;

    public PlaybackTracker(Scope source, Function0 clock) {
        this.source = source;
        this.clock = clock;
        // The clock is read once, so startTime and lastTime begin exactly equal.
        long longValue = ((Number) clock.invoke()).longValue();
        this.startTime = longValue;
        this.lastTime = longValue;
        TrackerInitializer initializer = new TrackerInitializer(this, 0);
        // LazyThreadSafetyMode.NONE adds no locking, so state() should be called from a single
        // thread. Concurrent first calls could run the initializer more than once.
        this.lazyState = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        this.active = true;
    }

    public static void reportTime(PlaybackTracker tracker) {
        // After active is cleared, neither reportTime nor track reads the clock or dispatches
        // anything.
        if (!tracker.active) {
            return;
        }
        long longValue = ((Number) tracker.clock.invoke()).longValue();
        tracker.source.dispatchCallback(new TimeReport(tracker, longValue));
    }

    public final void track(MetricKey metricKey, MetricKey metricKey2, Function0 coreLoadable, Function0 coreLoadable2) {
        if (!this.active) {
            return;
        }
        long longValue = ((Number) this.clock.invoke()).longValue();
        // The timestamp is taken before dispatching, so the reporter carries the time of this
        // call, not the time its callback runs.
        MetricsReporter metricsReporter = new MetricsReporter(coreLoadable2, this, metricKey, longValue, coreLoadable, metricKey2);
        this.source.dispatchCallback(metricsReporter);
    }

    public final TelemetryStartMetrics state() {
        return (TelemetryStartMetrics) this.lazyState.getValue();
    }
}
