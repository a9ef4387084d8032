package unnamed;

import kotlin.ranges.RangesKt;

/**
 * The range of list indexes kept near the first visible item, and the index it was computed for.
 * FileCache.updateWindow recomputes it when the index changes.
 */
public final class RangeWindow {
    public int lastIndex;
    public final MutableValue range;

    public RangeWindow(int index) {
        this.lastIndex = index;
        int base = (index / 30) * 30;
        this.range = MutableStateFactory.createState(RangesKt.until(Math.max(base - 100, 0), base + 130));
    }
}
