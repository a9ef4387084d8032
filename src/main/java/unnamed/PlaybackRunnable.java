package unnamed;

/**
 * Posted by MainActivity to the telemetry thread on a resume, with the tracker's clock reading:
 * kind 1 comes back from a transient pause, kind 2 is a fresh open after a pause, which also ends
 * the tracker's paused state. Either way the app start metrics see the app in the foreground.
 */
public final class PlaybackRunnable implements kotlin.jvm.functions.Function0 {
    public final PlaybackTracker tracker;
    public final long now;
    public final int kind;

    public PlaybackRunnable(PlaybackTracker tracker, long now, int kind) {
        this.tracker = tracker;
        this.now = now;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 2) {
            tracker.paused = false;
        }
        tracker.state().onForeground(now);
        return kotlin.Unit.INSTANCE;
    }
}
