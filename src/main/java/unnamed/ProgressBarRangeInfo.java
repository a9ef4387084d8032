/*
 * Value object for a progress range whose current value is fixed at 0.0 with 0 steps, so equality,
 * hashing and text depend only on the range. INDETERMINATE uses the range 0..0.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class ProgressBarRangeInfo {
    public static final ProgressBarRangeInfo INDETERMINATE = new ProgressBarRangeInfo(RangesKt.rangeTo(0.0f, 0.0f));
    public final ClosedFloatingPointRange<Float> range;

    public ProgressBarRangeInfo(ClosedFloatingPointRange<Float> range) {
        this.range = range;
        if (Float.isNaN(0.0f)) {
            Assert.fail("current must not be NaN");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        ProgressBarRangeInfo progressBarRangeInfo;
        if (this == other) {
            return true;
        }
        if (other instanceof ProgressBarRangeInfo) {
            progressBarRangeInfo = (ProgressBarRangeInfo) other;
            if (this.range.equals(progressBarRangeInfo.range)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds in the hash of the fixed 0.0f before the range, giving (range.hashCode() +
        // Float.hashCode(0f) * 31) * 31. Equal ranges therefore always hash alike, as equals
        // requires.
        int currentHash = Float.hashCode(0.0f) * 31;
        return (this.range.hashCode() + currentHash) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=0.0, range=" + this.range + ", steps=0)";
    }
}
