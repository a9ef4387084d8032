package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Joins the child timelines end to end: a global window or period index is the child's offset plus
 * its local index. Example: children with 2, 0 and 3 windows give windowOffsets [0, 2, 2] and
 * windowCount 5.
 */
public final class ConcatenatedTimeline extends qg3 {

    public static final int DEFAULT_START;

    static {
        DEFAULT_START = 0;
    }

    public final int childCount;
    public final int[] periodOffsets;
    public final qg3[] timelines;
    public final int[] windowOffsets;
    public final int periodCount;
    public final l43 shuffleOrder;
    public final Object[] uids;
    public final HashMap uidToIndex;
    public final int windowCount;

    public ConcatenatedTimeline(qg3[] timelines, Object[] uids, l43 shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        // The child count comes from the shuffle order, so it must match timelines.length.
        this.childCount = shuffleOrder.b.length;
        int length = timelines.length;
        this.timelines = timelines;
        this.periodOffsets = new int[length];
        this.windowOffsets = new int[length];
        this.uids = uids;
        this.uidToIndex = new HashMap();
        int i = 0;
        int windowOffset = 0;
        int periodOffset = 0;

        for (qg3 item : timelines) {
            this.timelines[i] = item;
            this.windowOffsets[i] = windowOffset;
            this.periodOffsets[i] = periodOffset;
            windowOffset += timelines[i].o();
            periodOffset += this.timelines[i].h();
            // Child uids must be distinct; a duplicate overwrites the earlier index.
            this.uidToIndex.put(uids[i], i);
            i++;
        }
        this.windowCount = windowOffset;
        this.periodCount = periodOffset;
    }

    public ConcatenatedTimeline(ArrayList arrayList, l43 shuffleOrder) {
        this(timelinesOf(arrayList), uidsOf(arrayList), shuffleOrder);
    }

    private static qg3[] timelinesOf(ArrayList arrayList) {
        qg3[] timelines = new qg3[arrayList.size()];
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
    public final int a(boolean shuffled) {
        if (childCount == 0) {
            return -1;
        }

        // In shuffled mode, b lists the children in play order and c maps each child to its
        // position in b.
        int childIndex = shuffled ? shuffleOrder.b.length > 0 ? shuffleOrder.b[0] : -1 : 0;

        do {
            qg3[] timelines = this.timelines;
            // Children with no windows are skipped; -1 means every child is empty.
            if (!timelines[childIndex].p()) {
                int firstWindowIndex = timelines[childIndex].a(shuffled);
                int result = windowOffsets[childIndex] + firstWindowIndex;
                return result;
            }

            childIndex = nextChildIndex(childIndex, shuffled);

        } while (childIndex != -1);
        return -1;
    }

    @Override
    public final int b(Object obj) {
        if (!(obj instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) obj;
        Object first = pair.first;
        Object second = pair.second;
        // Period uids here are Pair(childUid, childPeriodUid); an unknown child uid or period
        // gives -1.
        Integer num = (Integer) uidToIndex.get(first);
        int childIndex;
        if (num == null) {
            childIndex = -1;
        } else {
            childIndex = num;
        }
        if (childIndex != -1) {
            int periodIndex = timelines[childIndex].b(second);
            if (periodIndex != -1) {
                return this.periodOffsets[childIndex] + periodIndex;
            }
        }
        return -1;
    }

    @Override
    public final int c(boolean shuffled) {
        int childIndex;
        if (this.childCount == 0) {
            return -1;
        }
        if (shuffled) {
            l43 shuffleOrder = this.shuffleOrder;
            childIndex = shuffleOrder.b.length > 0 ? shuffleOrder.b[shuffleOrder.b.length - 1] : -1;
        } else {
            childIndex = this.childCount - 1;
        }
        do {
            qg3[] timelines = this.timelines;
            if (!timelines[childIndex].p()) {
                return this.windowOffsets[childIndex] + timelines[childIndex].c(shuffled);
            }
        } while ((childIndex = previousChildIndex(childIndex, shuffled)) != -1);
        return -1;
    }

    @Override
    public final int e(int windowIndex, int mode, boolean shuffled) {
        int result;
        int[] windowOffsets = this.windowOffsets;
        // childIndex must be the last child whose offset is <= windowIndex, so empty children that
        // share an offset are passed over.
        int childIndex = ArrayUtils.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
        int childWindowOffset = windowOffsets[childIndex];
        qg3[] timelines = this.timelines;
        // Mode 2 wraps to the first window of the whole timeline (below), so the child is asked
        // with 0 and does not wrap within itself.
        int nextInChild = timelines[childIndex].e(windowIndex - childWindowOffset, mode == 2 ? 0 : mode, shuffled);
        if (nextInChild != -1) {
            return childWindowOffset + nextInChild;
        }
        int nextChild = nextChildIndex(childIndex, shuffled);
        while (nextChild != -1 && timelines[nextChild].p()) {
            nextChild = nextChildIndex(nextChild, shuffled);
        }
        if (nextChild != -1) {
            result = windowOffsets[nextChild];
            result += timelines[nextChild].a(shuffled);
        } else {
            if (mode != 2) {
                return -1;
            }
            // a() already returns a global index, so no offset is added.
            result = a(shuffled);
        }
        return result;
    }

    @Override
    public final og3 f(int periodIndex, og3 period, boolean setIds) {
        int[] periodOffsets = this.periodOffsets;
        int childIndex = ArrayUtils.binarySearchFloor(periodOffsets, periodIndex + 1, false, false);
        int windowOffset = this.windowOffsets[childIndex];
        int periodOffset = periodOffsets[childIndex];
        this.timelines[childIndex].f(periodIndex - periodOffset, period, setIds);
        // Turns the child's window index into a global one.
        period.c += windowOffset;
        if (setIds) {
            Object childUid = this.uids[childIndex];
            Object periodUid = period.b;
            periodUid.getClass();
            // Gives the uid the Pair form that b() and g() expect.
            period.b = Pair.create(childUid, periodUid);
        }
        return period;
    }

    @Override
    public final og3 g(Object uid, og3 period) {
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
        // Precondition: uid is a Pair whose first element is one of this timeline's child uids.
        int windowOffset = this.windowOffsets[childIndex];
        this.timelines[childIndex].g(periodUid, period);
        period.c += windowOffset;
        period.b = uid;
        return period;
    }

    @Override
    public final int h() {
        return this.periodCount;
    }

    @Override
    public final int k(int windowIndex, int mode) {
        int inChild;
        int offset;
        int[] windowOffsets = this.windowOffsets;
        int childIndex = ArrayUtils.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
        int childWindowOffset = windowOffsets[childIndex];
        qg3[] timelines = this.timelines;
        int previousInChild = timelines[childIndex].k(windowIndex - childWindowOffset, mode == 2 ? 0 : mode);
        if (previousInChild != -1) {
            return childWindowOffset + previousInChild;
        }
        // Steps back in plain order only; there is no shuffle flag, so only the non-shuffled order
        // is used.
        int previousChild = previousChildIndex(childIndex, false);
        while (previousChild != -1 && timelines[previousChild].p()) {
            previousChild = previousChildIndex(previousChild, false);
        }
        if (previousChild != -1) {
            offset = windowOffsets[previousChild];
            inChild = timelines[previousChild].c(false);
        } else {
            if (mode != 2) {
                return -1;
            }
            offset = c(false);
            // c(false) is already global, so no offset is added to it.
            inChild = 0;
        }
        return inChild + offset;
    }

    @Override
    public final Object l(int periodIndex) {
        int[] periodOffsets = this.periodOffsets;
        int childIndex = ArrayUtils.binarySearchFloor(periodOffsets, periodIndex + 1, false, false);
        int periodOffset = periodOffsets[childIndex];
        return Pair.create(this.uids[childIndex], this.timelines[childIndex].l(periodIndex - periodOffset));
    }

    @Override
    public final pg3 m(int windowIndex, pg3 window, long offset) {
        int[] windowOffsets = this.windowOffsets;
        int childIndex = ArrayUtils.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
        int windowOffset = windowOffsets[childIndex];
        int periodOffset = this.periodOffsets[childIndex];
        this.timelines[childIndex].m(windowIndex - windowOffset, window, offset);
        Object childUid = this.uids[childIndex];
        Object singleUid = pg3.p;
        Object windowUid = window.a;
        // 단일 윈도우 UID가 아니면 자식 UID와 묶음
        if (singleUid != windowUid) {
            windowUid = Pair.create(childUid, windowUid);
        } else {
            windowUid = childUid;
        }
        window.a = windowUid;
        // m and n are period indices, so they are shifted by the period offset, not the window
        // offset.
        window.m += periodOffset;
        window.n += periodOffset;
        return window;
    }

    @Override
    public final int o() {
        return this.windowCount;
    }

    /**
     * Returns the child after childIndex in play order, or -1 after the last. The shuffled order
     * goes through c (position) and then b (child).
     */
    public final int nextChildIndex(int childIndex, boolean shuffled) {
        if (shuffled) {
            l43 shuffleOrder = this.shuffleOrder;
            int shuffledIndex = shuffleOrder.c[childIndex];
            if (++shuffledIndex < shuffleOrder.b.length) {
                childIndex = shuffleOrder.b[shuffledIndex];
            } else {
                childIndex = -1;
            }
        } else {
            childIndex = childIndex < this.childCount + -1 ? childIndex + 1 : -1;
        }
        return childIndex;
    }

    /**
     * Mirrors nextChildIndex and returns -1 before the first child.
     */
    public final int previousChildIndex(int childIndex, boolean shuffled) {
        if (shuffled) {
            l43 shuffleOrder = this.shuffleOrder;
            int shuffledIndex = shuffleOrder.c[childIndex] - 1;
            if (shuffledIndex >= 0) {
                childIndex = shuffleOrder.b[shuffledIndex];
            } else {
                childIndex = -1;
            }
        } else {
            childIndex = childIndex > 0 ? childIndex + -1 : -1;
        }
        return childIndex;
    }
}
