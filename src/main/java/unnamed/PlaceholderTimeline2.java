package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a timeline and shows the given window and period ids to callers as placeholder ids.
 */
public final class PlaceholderTimeline2 extends DelegatingTimeline {
    public static final Object PLACEHOLDER = new Object();
    public final Object periodId;
    public final Object windowId;

    public PlaceholderTimeline2(MediaTimeline timeline, Object obj, Object obj2) {
        super(timeline);
        this.windowId = obj;
        this.periodId = obj2;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        Object obj2;
        // Undoes the substitution made by getUidOfPeriod, so PLACEHOLDER finds the real period.
        if (PLACEHOLDER == obj && (obj2 = this.periodId) != null) {
            obj = obj2;
        }
        return this.timeline.getIndexOfPeriod(obj);
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod timelinePeriod, boolean z) {
        this.timeline.getPeriod(i, timelinePeriod, z);
        // The period uid is replaced only when the caller asks for ids through z.
        if (Intrinsics.areEqual(timelinePeriod.uid, this.periodId) && z) {
            timelinePeriod.uid = PLACEHOLDER;
        }
        return timelinePeriod;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        Object uid = this.timeline.getUidOfPeriod(i);
        if (Intrinsics.areEqual(uid, this.periodId)) {
            return PLACEHOLDER;
        }
        return uid;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow timelineWindow, long j) {
        this.timeline.getWindow(i, timelineWindow, j);
        if (Intrinsics.areEqual(timelineWindow.uid, this.windowId)) {
            // The matching window is reported under DEFAULT_UID instead of its real id.
            timelineWindow.uid = TimelineWindow.DEFAULT_UID;
        }
        return timelineWindow;
    }
}
