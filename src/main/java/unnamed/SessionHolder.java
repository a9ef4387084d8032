/*
 * Schedules actions stamped with the current clock value, and lazily builds a telemetry client.
 * schedule() reads the clock and wraps the action, that time and this holder in a RustCallTask,
 * which goes to the scheduler.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Pair;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import com.amazon.audiohome.core.TelemetryNowPlayingDrawn;

public final class SessionHolder {
    public final long timeoutMs;
    public final NativeValueFactory clock;
    public final FilterDispatcher scheduler;
    public final FilterDispatcher dispatcher;
    public final Lazy client$delegate;
    public Pair callback;
    public boolean closed;

    public SessionHolder(long timeoutMs, NativeValueFactory clock, FilterDispatcher scheduler, FilterDispatcher dispatcher) {
        this.timeoutMs = timeoutMs;
        this.clock = clock;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        // LazyThreadSafetyMode.NONE uses no locking, so getClient() must first be called from a
        // single thread; the first call builds the client through NowPlayingTelemetryGiveUp.
        this.client$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NowPlayingTelemetryGiveUp(this, 1));
    }

    public final void schedule(Function1 action) {
        long now = ((Number) clock.invoke()).longValue();
        RustCallTask task = new RustCallTask(action, now, this);
        scheduler.invoke(task);
    }

    public final TelemetryNowPlayingDrawn getClient() {
        return (TelemetryNowPlayingDrawn) client$delegate.getValue();
    }
}
