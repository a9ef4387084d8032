/*
 * Comparator that reverses a wrapped ReversibleComparator by swapping its arguments.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseComparator extends ReversibleComparator implements Serializable {
    public final ReversibleComparator comparator;

    public ReverseComparator(ReversibleComparator reversibleComparator) {
        super(0);
        this.comparator = reversibleComparator;
    }

    @Override // unnamed.ReversibleComparator
    public final ReversibleComparator descending() {
        // Returns the wrapped comparator, so reversing twice gives back the original instead of a
        // wrapper around a wrapper.
        return this.comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // With the arguments swapped, natural order on 1 and 2 gives wrapped.compare(2, 1) > 0, so
        // 1 sorts after 2.
        return this.comparator.compare(obj2, obj);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseComparator) {
            return this.comparator.equals(((ReverseComparator) obj).comparator);
        }
        return false;
    }

    public final int hashCode() {
        // The negated hash differs from the wrapped comparator's hash except when that hash is 0
        // or Integer.MIN_VALUE.
        return -this.comparator.hashCode();
    }

    public final String toString() {
        return this.comparator + ".reverse()";
    }
}
