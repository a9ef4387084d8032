package unnamed;

import dagger.Lazy;
import kotlin.jvm.functions.Function0;

import java.util.HashSet;
import java.util.Set;

/**
 * MainActivity's app-open reporting: its pause and resume bookkeeping (activityState), the Now
 * Playing overlays it counts through lifecycleCallbacks, and the telemetry hub the open reports
 * go to.
 */
public final class AppOpenReporter {
    public final Telemetry telemetry;
    public final Function0 screenStateProvider;
    public final ActivityState activityState = new ActivityState();
    /** The HeadlessNowPlayingActivity instances alive now. */
    public final Set observers = new HashSet();
    /** Registered with the application by MainActivity.onCreate, removed in onDestroy. */
    public final ActivityLifecycleRelay lifecycleCallbacks = new ActivityLifecycleRelay(this);
    public boolean paused;
    public boolean resumed;
    /** Set by a fresh resume after a pause; the posted follow-up reports the open and clears it. */
    public boolean pendingLaunch;
    /**
     * The screens' usage timer (screenStateProvider's), whose app-foreground time is handed to the
     * telemetry thread on a resume that is no fresh open.
     */
    public final Lazy valueSource;
    /** The launch event of the last start, handed in on the telemetry thread. */
    public AppState record;
    public final AppOpenSession session = new AppOpenSession();

    public AppOpenReporter(Telemetry telemetry, Function0 screenStateProvider) {
        this.telemetry = telemetry;
        this.screenStateProvider = screenStateProvider;
        this.valueSource = screenStateProvider::invoke;
    }

    /**
     * Reports a new app open from the launch link source: the foreground time of the previous open
     * is handed out first, then the open is counted with its referrer.
     */
    public final void reportAppOpen(String source, UsageTimer timer) {
        new ActionTask2(timer, 1).invoke();
        telemetry.scope.fetchReferrer(source);
    }
}
