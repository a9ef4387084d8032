/*
 * Abstract comparator whose descending() wraps this instance in a ReverseComparator; the int
 * constructor ignores its argument.
 */
package unnamed;

import java.util.Comparator;

public abstract class ReversibleComparator implements Comparator {
    public ReversibleComparator() {
    }

    public ReversibleComparator descending() {
        return new ReverseComparator(this);
    }

    public ReversibleComparator(int ignored) {
    }
}
