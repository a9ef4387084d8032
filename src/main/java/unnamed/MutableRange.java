/*
 * Records a tagged span over an item whose end may be filled in after creation, then turns it into
 * an immutable AnnotatedString.Range. Item, start and tag are fixed at construction. Only end can
 * be reassigned, and equals, hashCode and toRange all read its current value.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.internal.Intrinsics;

public final class MutableRange {
    public final Object item;

    public final int start;

    /**
     * The only mutable field, and part of equals and hashCode, so changing it while the object
     * sits in a hash set or map key makes it unfindable there.
     */
    public int end;

    public final String tag;

    public MutableRange(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    /**
     * Integer.MIN_VALUE marks an unset end, and a set end overrides defaultEnd. For example, with
     * end unset, toRange(7) gives end 7. If both are unset, Assert.fail throws IllegalStateException.
     */
    public AnnotatedString.Range toRange(int defaultEnd) {
        if (this.end != Integer.MIN_VALUE) {
            defaultEnd = this.end;
        }
        if (defaultEnd == Integer.MIN_VALUE) {
            Assert.fail("Item.end should be set first");
        }
        return new AnnotatedString.Range(this.item, this.start, defaultEnd, this.tag);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MutableRange)) {
            return false;
        }
        MutableRange otherItem = (MutableRange) other;
        // Intrinsics.areEqual treats two nulls as equal, so item and tag may be null here.
        return Intrinsics.areEqual(this.item, otherItem.item)
            && this.start == otherItem.start
            && this.end == otherItem.end
            && Intrinsics.areEqual(this.tag, otherItem.tag);
    }

    @Override
    public int hashCode() {
        int result = this.item == null ? 0 : this.item.hashCode();
        // Folds the item hash (0 when null), start and end through CommonUtils.hashInt with
        // multiplier 31, then adds the tag hash; tag must be non-null for hashing, though equals
        // accepts null.
        return this.tag.hashCode() + CommonUtils.hashInt(this.end, CommonUtils.hashInt(this.start, result * 31, 31), 31);
    }

    @Override
    public String toString() {
        return "MutableRange(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ")";
    }
}
