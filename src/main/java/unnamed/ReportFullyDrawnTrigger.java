package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reports the activity fully drawn (reportFullyDrawn is the activity's method) when the home
 * screen's content has loaded; reported records that the report was made.
 */
public final class ReportFullyDrawnTrigger implements Function0 {
    public final PlaybackTracker tracker;
    public final Function0 reportFullyDrawn;
    public boolean reported;

    public ReportFullyDrawnTrigger(PlaybackTracker tracker, Function0 reportFullyDrawn) {
        this.tracker = tracker;
        this.reportFullyDrawn = reportFullyDrawn;
    }

    @Override
    public final Object invoke() {
        this.reportFullyDrawn.invoke();
        return Unit.INSTANCE;
    }
}
