/*
 * Presents a list of child Media3 timelines as one timeline. Each child's offsets are the running
 * totals of the window and period counts before it. A global index is resolved by a floor search
 * over those offsets and then passed to the owning child as a local index. Period uids become
 * Pair(childUid, periodUid) so they stay unique across children. Play order between children
 * follows list order or the shuffle order, and empty children are skipped when stepping between
 * windows.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConcatenatedTimeline extends Timeline {

    public static final int DEFAULT_START;

    static {
        DEFAULT_START = 0;
    }

    /**
     * This comes from the shuffle order, not the array, so the shuffle order's length is expected
     * to equal timelines.length; list-order walks use it as the child count.
     */
    public final int childCount;
    /**
     * periodOffsets[i] and windowOffsets[i] hold the global index of child i's first period and
     * first window; an empty child shares the offset of the next child.
     */
    public final int[] periodOffsets;
    public final Timeline[] timelines;
    public final int[] windowOffsets;
    public final int periodCount;
    public final ShuffleOrder shuffleOrder;
    public final Object[] uids;
    /**
     * Maps a child uid to its array index; a duplicate uid ends up at its last index, because
     * later puts replace earlier ones.
     */
    public final HashMap uidToIndex;
    public final int windowCount;

    public ConcatenatedTimeline(Timeline[] timelines, Object[] uids, ShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
        int length = timelines.length;
        this.timelines = timelines;
        this.periodOffsets = new int[length];
        this.windowOffsets = new int[length];
        this.uids = uids;
        this.uidToIndex = new HashMap();
        int i = 0;
        int windowOffset = 0;
        int periodOffset = 0;

        // Example: children with 2, 0 and 3 windows give windowOffsets [0, 2, 2] and windowCount
        // 5.
        for (Timeline item : timelines) {
            this.timelines[i] = item;
            this.windowOffsets[i] = windowOffset;
            this.periodOffsets[i] = periodOffset;
            windowOffset += timelines[i].getWindowCount();
            periodOffset += this.timelines[i].getPeriodCount();
            this.uidToIndex.put(uids[i], i);
            i++;
        }
        this.windowCount = windowOffset;
        this.periodCount = periodOffset;
    }

    public ConcatenatedTimeline(ArrayList arrayList, ShuffleOrder shuffleOrder) {
        this(timelinesOf(arrayList), uidsOf(arrayList), shuffleOrder);
    }

    private static Timeline[] timelinesOf(ArrayList arrayList) {
        Timeline[] timelines = new Timeline[arrayList.size()];
        int i = 0;
        for (Object timelineSource : arrayList) {
            timelines[i] = ((TimelineSource) timelineSource).getTimeline();
            i++;
        }
        return timelines;
    }

    private static Object[] uidsOf(ArrayList arrayList) {
        Object[] uidArray = new Object[arrayList.size()];
        int i = 0;
        for (Object timelineSource : arrayList) {
            uidArray[i] = ((TimelineSource) timelineSource).getUid();
            i++;
        }
        return uidArray;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffled) {
        if (childCount == 0) {
            return -1;
        }

        // In shuffled mode, the shuffle order gives the first child in play order.
        int childIndex = shuffled ? shuffleOrder.getFirstIndex() : 0;

        // Walks the children in play order and returns the first window of the first non-empty
        // one, or -1 when every child is empty.
        do {
            Timeline[] timelines = this.timelines;
            if (!timelines[childIndex].isEmpty()) {
                int firstWindowIndex = timelines[childIndex].getFirstWindowIndex(shuffled);
                int result = windowOffsets[childIndex] + firstWindowIndex;
                return result;
            }

            childIndex = nextChildIndex(childIndex, shuffled);

        } while (childIndex != -1);
        return -1;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Only Pair(childUid, periodUid) uids, as built by getPeriod and getUidOfPeriod, resolve;
        // any other object, an unknown child or an unknown period gives -1.
        if (!(obj instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) obj;
        Object first = pair.first;
        Object second = pair.second;
        Integer num = (Integer) uidToIndex.get(first);
        int childIndex;
        if (num == null) {
            childIndex = -1;
        } else {
            childIndex = num;
        }
        if (childIndex != -1) {
            int periodIndex = timelines[childIndex].getIndexOfPeriod(second);
            if (periodIndex != -1) {
                return this.periodOffsets[childIndex] + periodIndex;
            }
        }
        return -1;
    }

    @Override
    public final int getLastWindowIndex(boolean shuffled) {
        int childIndex;
        if (this.childCount == 0) {
            return -1;
        }
        if (shuffled) {
            ShuffleOrder shuffleOrder = this.shuffleOrder;
            childIndex = shuffleOrder.getLastIndex();
        } else {
            childIndex = this.childCount - 1;
        }
        // Mirrors getFirstWindowIndex, walking back from the last child in play order.
        do {
            Timeline[] timelines = this.timelines;
            if (!timelines[childIndex].isEmpty()) {
                return this.windowOffsets[childIndex] + timelines[childIndex].getLastWindowIndex(shuffled);
            }
        } while ((childIndex = previousChildIndex(childIndex, shuffled)) != -1);
        return -1;
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int mode, boolean shuffled) {
        int result;
        int[] windowOffsets = this.windowOffsets;
        // The search uses windowIndex + 1 with inclusive false, so it picks the last child whose
        // offset is at most windowIndex, skipping empty children that share that offset. With
        // offsets [0, 2, 2], window 2 searches for 3 and lands on child 2, local window 0.
        int childIndex = Util.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
        int childWindowOffset = windowOffsets[childIndex];
        Timeline[] timelines = this.timelines;
        // Mode 2 (Player.REPEAT_MODE_ALL) is passed to the child as 0 so the child does not wrap
        // inside itself; wrapping happens across the whole concatenation.
        int nextInChild = timelines[childIndex].getNextWindowIndex(windowIndex - childWindowOffset, mode == 2 ? 0 : mode, shuffled);
        if (nextInChild != -1) {
            return childWindowOffset + nextInChild;
        }
        // The current child has no next window, so the walk moves to the first window of the next
        // non-empty child in play order.
        int nextChild = nextChildIndex(childIndex, shuffled);
        while (nextChild != -1 && timelines[nextChild].isEmpty()) {
            nextChild = nextChildIndex(nextChild, shuffled);
        }
        if (nextChild != -1) {
            result = windowOffsets[nextChild];
            result += timelines[nextChild].getFirstWindowIndex(shuffled);
        } else {
            // Past the last child, only repeat-all wraps, to the global first window; other modes
            // end with -1.
            if (mode != 2) {
                return -1;
            }
            // getFirstWindowIndex() already returns a global index, so no offset is added.
            result = getFirstWindowIndex(shuffled);
        }
        return result;
    }

    @Override
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        int[] periodOffsets = this.periodOffsets;
        // Uses the same floor search as the window lookups, over the period offsets.
        int childIndex = Util.binarySearchFloor(periodOffsets, periodIndex + 1, false, false);
        int windowOffset = this.windowOffsets[childIndex];
        int periodOffset = periodOffsets[childIndex];
        this.timelines[childIndex].getPeriod(periodIndex - periodOffset, period, setIds);
        // The child's windowIndex is local, so it is shifted into the global window range.
        period.windowIndex += windowOffset;
        if (setIds) {
            Object childUid = this.uids[childIndex];
            Object periodUid = period.uid;
            // A null child period uid throws here when setIds is true.
            periodUid.getClass();
            // Gives the uid the Pair form that getIndexOfPeriod() and getPeriodByUid() expect.
            period.uid = Pair.create(childUid, periodUid);
        }
        return period;
    }

    @Override
    public final Timeline.Period getPeriodByUid(Object uid, Timeline.Period period) {
        // The uid must be a Pair in this timeline's form: the child part picks the child, the
        // child resolves the period part, and the composite uid is kept as the period's uid.
        Pair pair = (Pair) uid;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        Integer num = (Integer) this.uidToIndex.get(childUid);
        int childIndex;
        if (num == null) {
            childIndex = -1;
        } else {
            childIndex = num;
        }
        int windowOffset = this.windowOffsets[childIndex];
        this.timelines[childIndex].getPeriodByUid(periodUid, period);
        period.windowIndex += windowOffset;
        period.uid = uid;
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return this.periodCount;
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int mode, boolean shuffled) {
        int inChild;
        int offset;
        int[] windowOffsets = this.windowOffsets;
        int childIndex = Util.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
        int childWindowOffset = windowOffsets[childIndex];
        Timeline[] timelines = this.timelines;
        // As in getNextWindowIndex, repeat-all is passed to the child as 0 so the wrap happens at
        // this level.
        int previousInChild = timelines[childIndex].getPreviousWindowIndex(windowIndex - childWindowOffset, mode == 2 ? 0 : mode, shuffled);
        if (previousInChild != -1) {
            return childWindowOffset + previousInChild;
        }
        // Steps back in play order: the shuffle flag selects shuffled or plain order.
        int previousChild = previousChildIndex(childIndex, shuffled);
        while (previousChild != -1 && timelines[previousChild].isEmpty()) {
            previousChild = previousChildIndex(previousChild, shuffled);
        }
        if (previousChild != -1) {
            offset = windowOffsets[previousChild];
            inChild = timelines[previousChild].getLastWindowIndex(shuffled);
        } else {
            // With no earlier non-empty child, only repeat-all wraps, to the global last window.
            if (mode != 2) {
                return -1;
            }
            offset = getLastWindowIndex(shuffled);
            // getLastWindowIndex(shuffled) is already global, so no offset is added to it.
            inChild = 0;
        }
        return inChild + offset;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int[] periodOffsets = this.periodOffsets;
        // Builds the same composite uid that getPeriod sets when setIds is true.
        int childIndex = Util.binarySearchFloor(periodOffsets, periodIndex + 1, false, false);
        int periodOffset = periodOffsets[childIndex];
        return Pair.create(this.uids[childIndex], this.timelines[childIndex].getUidOfPeriod(periodIndex - periodOffset));
    }

    @Override
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long offset) {
        int[] windowOffsets = this.windowOffsets;
        int childIndex = Util.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
        int windowOffset = windowOffsets[childIndex];
        int periodOffset = this.periodOffsets[childIndex];
        this.timelines[childIndex].getWindow(windowIndex - windowOffset, window, offset);
        Object childUid = this.uids[childIndex];
        Object singleUid = Timeline.Window.SINGLE_WINDOW_UID;
        Object windowUid = window.uid;
        // 단일 윈도우 UID가 아니면 자식 UID와 묶음
        if (singleUid != windowUid) {
            windowUid = Pair.create(childUid, windowUid);
        } else {
            windowUid = childUid;
        }
        window.uid = windowUid;
        // firstPeriodIndex and lastPeriodIndex are period indices, so they are shifted by the period offset, not the window
        // offset.
        window.firstPeriodIndex += periodOffset;
        window.lastPeriodIndex += periodOffset;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return this.windowCount;
    }

    /**
     * Returns the child after childIndex in play order, or -1 after the last. The shuffled order
     * comes from the shuffle order.
     */
    public final int nextChildIndex(int childIndex, boolean shuffled) {
        if (shuffled) {
            childIndex = this.shuffleOrder.getNextIndex(childIndex);
        } else {
            // With 3 children, index 2 gives -1 and index 0 gives 1.
            childIndex = childIndex < this.childCount + -1 ? childIndex + 1 : -1;
        }
        return childIndex;
    }

    public final int previousChildIndex(int childIndex, boolean shuffled) {
        if (shuffled) {
            childIndex = this.shuffleOrder.getPreviousIndex(childIndex);
        } else {
            // Index 0 has no predecessor in list order, so it gives -1.
            childIndex = childIndex > 0 ? childIndex + -1 : -1;
        }
        return childIndex;
    }
}
