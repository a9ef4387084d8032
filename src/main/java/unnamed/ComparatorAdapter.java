/*
 * Serializable comparator that forwards compare, hashCode and toString to a wrapped
 * SegmentFactory.
 */
package unnamed;

import java.io.Serializable;

public final class ComparatorAdapter extends ReversibleComparator implements Serializable {
    public final SegmentFactory comparator;

    public ComparatorAdapter(SegmentFactory nullableComparator) {
        super(0);
        this.comparator = nullableComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The result and its sign come straight from the wrapped comparator.
        return this.comparator.compare(obj, obj2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComparatorAdapter) {
            // Equal only when both wrap the very same comparator object; hashCode stays consistent
            // because identical objects share one hash.
            return this.comparator == ((ComparatorAdapter) obj).comparator;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
