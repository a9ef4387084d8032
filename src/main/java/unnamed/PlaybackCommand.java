package unnamed;

/**
 * Posted by MainActivity to the telemetry thread when the screen pauses (kind 1) or stops
 * (kind 2): either way the app start metrics see the app leave the foreground.
 */
public final class PlaybackCommand implements kotlin.jvm.functions.Function0 {
    public final PlaybackTracker tracker;
    public final int kind;

    public PlaybackCommand(PlaybackTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        tracker.state().onBackground();
        return kotlin.Unit.INSTANCE;
    }
}
