package unnamed;

import android.os.SystemClock;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The feed's launch-timeout handlers (LaunchTimeoutTracker), by kind, each told whether the launch
 * timed out and how long it waited. 0 (the launch settled): a launch that came in time marks the
 * feed's launchedAt with the moment it settled; a timed-out one is logged. 1 (the launch failed):
 * logged.
 */
public final class Listener implements Function2 {
    public final NowPlayingFeedController controller;
    public final int kind;

    public Listener(NowPlayingFeedController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object timedOut, Object waited) {
        long waitedMs = ((Timestamp) waited).millis;
        if (this.kind == 0 && !((Boolean) timedOut).booleanValue()) {
            this.controller.launchedAt.setValue(new Timestamp(SystemClock.elapsedRealtime()));
        } else {
            Log.w("NowPlaying", "launch " + (this.kind == 0 ? "timed out" : "failed") + " after " + waitedMs + " ms");
        }
        return Unit.INSTANCE;
    }
}
