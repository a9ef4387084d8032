/*
 * Immutable recommendations row value, compared and hashed by all three fields so equal rows match
 * by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A recommendations row for telemetry: its key ("recs:" and the group position), its row (the page's below-the-fold TrackRecord) and the group position.
 */
public final class RecItem {
    public final String key;
    public final TrackRecord section;
    public final int groupIndex;

    public RecItem(String key, TrackRecord section, int groupIndex) {
        this.key = key;
        this.section = section;
        this.groupIndex = groupIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecItem)) {
            return false;
        }
        RecItem other = (RecItem) obj;
        // key and section use null-safe equality; groupIndex compares as an int.
        return Intrinsics.areEqual(this.key, other.key)
                && Intrinsics.areEqual(this.section, other.section)
                && this.groupIndex == other.groupIndex;
    }

    @Override
    public final int hashCode() {
        // The 31-multiplier hash runs over key, section and groupIndex in equals order, and null
        // fields add 0. For example, with key and section null and groupIndex 2, the result is 0,
        // then 0, then 0 * 31 + 2 = 2.
        int result = 0;
        result = result * 31 + (this.key == null ? 0 : this.key.hashCode());
        result = result * 31 + (this.section == null ? 0 : this.section.hashCode());
        result = result * 31 + Integer.hashCode(this.groupIndex);
        return result;
    }

    @Override
    public final String toString() {
        return "RecItem(key=" + this.key + ", section=" + this.section + ", groupIndex=" + this.groupIndex + ")";
    }
}
