package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The app's foreground time: total accumulates, pending holds the part handed out on the next
 * flush to report.
 */
public final class UsageTimer {
    public final Function1 report;
    public double total;
    public Double pending;
    /** When the screen's current timing started (timeSource ms), or -1 while it is stopped. */
    public long startedAtMs = -1L;
    public Clocks.Source timeSource = Clocks.elapsedRealtime;
    /** Where the timer's updates run, one after another. */
    public PlayerConfig dispatcher = PlayerConfig.DEFAULT;

    public UsageTimer(Function1 report) {
        this.report = report;
    }

    /** Hands the pending time to report and clears it; does nothing when none is pending. */
    public final void flush() {
        Double value = pending;
        if (value != null) {
            pending = null;
            report.invoke(value);
        }
    }
}
