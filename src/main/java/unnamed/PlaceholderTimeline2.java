/*
 * Wraps a media3 Timeline and hides one period uid and one window uid behind fixed values. The
 * matching period uid is reported as PLACEHOLDER and the matching window uid as
 * Timeline.Window.SINGLE_WINDOW_UID. getIndexOfPeriod maps PLACEHOLDER back to the real period uid
 * before asking the wrapped timeline. Every other query goes to the wrapped timeline unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

public final class PlaceholderTimeline2 extends DelegatingTimeline {
    /**
     * A sentinel compared by identity; callers hand it back to getIndexOfPeriod to look up the
     * hidden period.
     */
    public static final Object PLACEHOLDER = new Object();
    public final Object periodId;
    public final Object windowId;

    public PlaceholderTimeline2(Timeline timeline, Object windowId, Object periodId) {
        super(timeline);
        this.windowId = windowId;
        this.periodId = periodId;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        Object obj2;
        // When periodId is null, PLACEHOLDER is passed through unchanged and looked up as it is.
        if (PLACEHOLDER == obj && (obj2 = this.periodId) != null) {
            obj = obj2;
        }
        return this.timeline.getIndexOfPeriod(obj);
    }

    @Override
    public final Timeline.Period getPeriod(int i, Timeline.Period timelinePeriod, boolean z) {
        this.timeline.getPeriod(i, timelinePeriod, z);
        // The uid is replaced only when z is true, since media3 fills in period uids only when ids
        // are requested.
        if (Util.areEqual(timelinePeriod.uid, this.periodId) && z) {
            timelinePeriod.uid = PLACEHOLDER;
        }
        return timelinePeriod;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        Object uid = this.timeline.getUidOfPeriod(i);
        if (Util.areEqual(uid, this.periodId)) {
            return PLACEHOLDER;
        }
        return uid;
    }

    @Override
    public final Timeline.Window getWindow(int i, Timeline.Window timelineWindow, long j) {
        this.timeline.getWindow(i, timelineWindow, j);
        if (Util.areEqual(timelineWindow.uid, this.windowId)) {
            // The matching window is reported under SINGLE_WINDOW_UID instead of its real id.
            timelineWindow.uid = Timeline.Window.SINGLE_WINDOW_UID;
        }
        return timelineWindow;
    }
}
