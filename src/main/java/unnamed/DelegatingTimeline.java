package unnamed;

import androidx.media3.common.Timeline;

/**
 * Forwards every query to the wrapped timeline. Counts and index navigation are final. Period,
 * window, uid and period-index lookups can be overridden.
 */
public abstract class DelegatingTimeline extends Timeline {
    public final Timeline timeline;

    public DelegatingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int getFirstWindowIndex(boolean z) {
        return this.timeline.getFirstWindowIndex(z);
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        return this.timeline.getIndexOfPeriod(obj);
    }

    @Override
    public final int getLastWindowIndex(boolean z) {
        return this.timeline.getLastWindowIndex(z);
    }

    @Override
    public final int getNextWindowIndex(int i, int i2, boolean z) {
        return this.timeline.getNextWindowIndex(i, i2, z);
    }

    @Override
    public Timeline.Period getPeriod(int i, Timeline.Period timelinePeriod, boolean z) {
        return this.timeline.getPeriod(i, timelinePeriod, z);
    }

    @Override
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public final int getPreviousWindowIndex(int i, int i2, boolean z) {
        return this.timeline.getPreviousWindowIndex(i, i2, z);
    }

    @Override
    public Object getUidOfPeriod(int i) {
        return this.timeline.getUidOfPeriod(i);
    }

    @Override
    public Timeline.Window getWindow(int i, Timeline.Window timelineWindow, long j) {
        return this.timeline.getWindow(i, timelineWindow, j);
    }

    @Override
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }
}
