/*
 * Immutable group of items with a start time and duration in microseconds, plus an end time
 * derived from both when both are known.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class TimedSegments {
    public final long durationUs;
    public final long endTimeUs;
    public final ImmutableList items;
    public final long startTimeUs;

    public TimedSegments(List list, long startTimeUs, long durationUs) {
        // The same value marks an unknown start or duration. End keeps it unless both are known,
        // e.g. start 1000 and duration 500 give end 1500.
        long endTimeUs = -9223372036854775807L;
        // Guava takes an immutable copy, so later changes to the caller's list do not show here.
        // Null elements are rejected.
        this.items = ImmutableList.copyOf(list);
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        if (startTimeUs != -9223372036854775807L && durationUs != -9223372036854775807L) {
            endTimeUs = startTimeUs + durationUs;
        }
        this.endTimeUs = endTimeUs;
    }
}
