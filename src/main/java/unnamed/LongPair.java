/*
 * An immutable pair of longs with value equality: equals compares both fields, and hashCode
 * combines them as 31 * hash(first) + hash(second).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LongPair {

    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongPair)) {
            return false;
        }
        LongPair longPair = (LongPair) obj;
        return Intrinsics.areEqual(this.first, longPair.first) && this.second == longPair.second;
    }

    @Override
    public final int hashCode() {
        // Example: first 1 and second 2 give 31 * 1 + 2 = 33, so swapping the fields changes the
        // hash.
        return Long.hashCode(this.second) + (Long.hashCode(this.first) * 31);
    }
}
