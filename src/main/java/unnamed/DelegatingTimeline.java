/*
 * Abstract Media3 Timeline that answers every query by forwarding it to a wrapped timeline. The
 * window and period counts and the first, last, next and previous window navigation are final and
 * stay exactly those of the wrapped timeline. getWindow, getPeriod, getIndexOfPeriod and
 * getUidOfPeriod can be overridden, so a subclass can change what windows and periods report
 * without changing their number or order.
 */
package unnamed;

import androidx.media3.common.Timeline;

public abstract class DelegatingTimeline extends Timeline {
    /**
     * The wrapped timeline; every method that is not overridden forwards to it.
     */
    public final Timeline timeline;

    public DelegatingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return this.timeline.getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        return this.timeline.getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return this.timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public Timeline.Period getPeriod(int periodIndex, Timeline.Period timelinePeriod, boolean setIds) {
        return this.timeline.getPeriod(periodIndex, timelinePeriod, setIds);
    }

    @Override
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return this.timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return this.timeline.getUidOfPeriod(periodIndex);
    }

    @Override
    public Timeline.Window getWindow(int windowIndex, Timeline.Window timelineWindow, long defaultPositionProjectionUs) {
        return this.timeline.getWindow(windowIndex, timelineWindow, defaultPositionProjectionUs);
    }

    @Override
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }
}
