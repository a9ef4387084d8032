/*
 * Compares and hashes a load by all four fields, so two loads are equal only when their sequence,
 * rows, flag and log all match.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One load of the up-next list (UpNextController.loadUpNext): its sequence number, the rows (TrackInfo), whether the rows can be reordered, and the order log lines taken from the core.
 */
public final class UpNextSnapshot {
    public final long sequence;
    public final List items;
    public final boolean reorderable;
    public final List log;

    public UpNextSnapshot(long sequence, List items, boolean reorderable, List log) {
        this.sequence = sequence;
        this.items = items;
        this.reorderable = reorderable;
        this.log = log;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpNextSnapshot)) {
            return false;
        }
        UpNextSnapshot other = (UpNextSnapshot) obj;
        // Intrinsics.areEqual counts two null lists as equal and otherwise uses the lists' own
        // equals, which compares elements in order.
        return this.sequence == other.sequence
                && Intrinsics.areEqual(this.items, other.items)
                && this.reorderable == other.reorderable
                && Intrinsics.areEqual(this.log, other.log);
    }

    @Override
    public final int hashCode() {
        // Starting at 0 makes the first step just the sequence's hash, and a null list adds 0.
        // Example: sequence 1, both lists null, not reorderable: 1, then 31, then 31*31 + 1237 =
        // 2198, then 68138.
        int result = 0;
        result = result * 31 + Long.hashCode(this.sequence);
        result = result * 31 + (this.items == null ? 0 : this.items.hashCode());
        result = result * 31 + Boolean.hashCode(this.reorderable);
        result = result * 31 + (this.log == null ? 0 : this.log.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "UpNextSnapshot(sequence=" + this.sequence + ", items=" + this.items + ", reorderable=" + this.reorderable + ", log=" + this.log + ")";
    }
}
