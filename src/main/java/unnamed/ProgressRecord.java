package unnamed;

import java.util.Objects;

/**
 * The ticker's record in a ProgressState: which item (its audio item id) and which duration the
 * published progress was computed for, so a reader can tell progress of an earlier item.
 */
public final class ProgressRecord {
    public final String itemId;
    public final long durationMs;

    public ProgressRecord(String itemId, long durationMs) {
        this.itemId = itemId;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ProgressRecord && Objects.equals(itemId, ((ProgressRecord) other).itemId)
                && durationMs == ((ProgressRecord) other).durationMs;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(itemId) * 31 + Long.hashCode(durationMs);
    }
}
