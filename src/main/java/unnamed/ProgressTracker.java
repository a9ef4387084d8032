/*
 * Measures viewing time and navigation across an ordered list of segments. The clock gives
 * nanoseconds, and the timer runs only while both active and foreground are true. accumulateTime
 * charges elapsed milliseconds to the first, middle or last bucket, chosen by the position of the
 * segment closest to the current one, and then restarts the timer. onSegmentChanged charges time
 * to the old segment before switching, and while in the foreground it counts forward and backward
 * jumps and their distances. Setting active must be followed by updateStartTime, and setForeground
 * calls it itself.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import java.util.Iterator;
import java.util.List;

public final class ProgressTracker {
    public final Function0 clock;
    public int forwardSwitches;
    public Integer previousIndex;

    public ProgressTracker(Function0 clock) {
        this.clock = clock;
        // Segments start empty, so findClosestSegment returns null and no time or jumps are
        // recorded until a list is set.
        this.segments = CollectionsKt.emptyList();
    }

    public final void accumulateTime() {
        Long start = this.startTimeNanos;
        if (start != null) {
            long longValue = start.longValue();
            long now = ((Number) this.clock.invoke()).longValue();
            this.startTimeNanos = Long.valueOf(now);
            // Integer division drops sub-millisecond remainders; for example, 2,500,000 ns counts
            // as 2 ms. A clock that goes backwards is clamped to 0.
            long elapsedMs = (now - longValue) / 1000000;
            if (elapsedMs < 0) {
                elapsedMs = 0;
            }
            if (elapsedMs != 0) {
                Integer num = this.currentSegment;
                if (num != null) {
                    Integer closest = findClosestSegment(num.intValue());
                    if (closest != null) {
                        int intValue = closest.intValue();
                        // The last position is checked first, so a one-segment list charges
                        // lastSegmentMs.
                        if (intValue == this.segments.size() - 1) {
                            this.lastSegmentMs += elapsedMs;
                        } else if (intValue == 0) {
                            this.firstSegmentMs += elapsedMs;
                        } else {
                            this.middleSegmentMs += elapsedMs;
                        }
                        this.hasChanged = true;
                    }
                }
            }
        }
    }

    public final void onSegmentChanged(int i) {
        // On the first call after entering the foreground, the new segment becomes the baseline,
        // so that change is not counted as a jump.
        if (this.foreground && this.previousIndex == null) {
            this.previousIndex = findClosestSegment(i);
        }
        Integer num = this.currentSegment;
        if (num == null || i != num.intValue()) {
            // Time is charged to the old segment before currentSegment changes.
            accumulateTime();
            this.currentSegment = Integer.valueOf(i);
            if (this.foreground) {
                Integer closest = findClosestSegment(i);
                if (closest != null) {
                    int intValue = closest.intValue();
                    Integer previous = this.previousIndex;
                    this.previousIndex = closest;
                    // Worked example: previous position 1 and new position 3 add one forward
                    // switch and 2 to forwardDistance. Equal positions count nothing.
                    if (previous != null && intValue != previous.intValue()) {
                        if (intValue > previous.intValue()) {
                            this.forwardSwitches++;
                            this.forwardDistance = (intValue - previous.intValue()) + this.forwardDistance;
                            return;
                        }
                        this.backwardSwitches++;
                        this.backwardDistance = (previous.intValue() - intValue) + this.backwardDistance;
                    }
                }
            }
        }
    }

    public boolean foreground;
    public int backwardSwitches;
    public List segments;
    public boolean active;
    public boolean hasChanged;
    public Long startTimeNanos;
    public int forwardDistance;
    public int backwardDistance;
    public long firstSegmentMs;
    public long middleSegmentMs;
    public long lastSegmentMs;
    public Integer currentSegment;

    public final void setForeground(boolean foreground) {
        if (foreground == this.foreground) {
            return;
        }
        // Time up to now is charged under the old foreground state before the flag changes.
        accumulateTime();
        this.foreground = foreground;
        if (foreground) {
            // Clearing the baseline means jumps made while in the background are not counted on
            // return.
            this.previousIndex = null;
        }
        updateStartTime();
    }

    public final void updateStartTime() {
        boolean running;
        Long start;
        // The timer runs only when both flags are true; otherwise startTimeNanos becomes null, and
        // accumulateTime then charges nothing.
        if (this.active && this.foreground) {
            running = true;
        } else {
            running = false;
        }
        if (running) {
            start = (Long) this.clock.invoke();
        } else {
            start = null;
        }
        this.startTimeNanos = start;
    }

    /**
     * Returns the position in segments whose value is nearest to i, or null when the list is
     * empty. For example, with values 0, 30 and 60 and i = 40, the distances are 40, 10 and 20,
     * giving position 1.
     */
    public final Integer findClosestSegment(int i) {
        Iterable iterable = this.segments;
        Iterator iterator = iterable.iterator();
        ModeIterator modeIterator = new ModeIterator(iterator);
        Object obj;
        if (!iterator.hasNext()) {
            obj = null;
        } else {
            Object next = modeIterator.next();
            if (iterator.hasNext()) {
                int abs = Math.abs(((Number) ((IndexedValue) next).value).intValue() - i);
                do {
                    Object candidate = modeIterator.next();
                    int candidateAbs = Math.abs(((Number) ((IndexedValue) candidate).value).intValue() - i);
                    // The strict comparison keeps the earliest position on ties; for example, i =
                    // 15 with values 0 and 30 gives position 0.
                    if (abs > candidateAbs) {
                        abs = candidateAbs;
                        next = candidate;
                    }
                } while (modeIterator.iterator.hasNext());
            }
            obj = next;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        if (indexedValue != null) {
            return Integer.valueOf(indexedValue.index);
        }
        return null;
    }
}
