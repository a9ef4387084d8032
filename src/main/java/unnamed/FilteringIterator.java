/*
 * Read-only iterator that yields only those elements of a source iterator that pass a filter,
 * looking one element ahead. hasNext runs the search, buffers the match in nextValue and records
 * the outcome in state. next hands the buffered element out and resets state, so the following
 * hasNext searches again. The filter is a Predicate in mode 0 or a Set whose members are kept in
 * mode 1.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Iterator;
import java.util.Set;

public final class FilteringIterator extends ReadOnlyIterator {
    public Iterator iterator;
    /**
     * 4 marks a search in progress; after a search it is 1 when an element is buffered and 3 when
     * the source ran out, and next sets it back to 2.
     */
    public int state = 2;
    public Object nextValue;

    // 0 filters with a Predicate, 1 keeps elements contained in a Set
    public int mode;

    public Object filter;

    public FilteringIterator(Iterator it, Predicate filterPredicate) {
        this.mode = 0;
        this.iterator = it;
        this.filter = filterPredicate;
    }

    @Override
    public final boolean hasNext() {
        int i = this.state;
        // A call that arrives while a search is running goes to Assert.fail, and so does every
        // call after the filter threw mid-search, since state is then left at 4.
        if (i == 4) {
            Assert.fail();
            return false;
        }
        int ordinal = UniffiHelpers.ordinalOf(i);
        if (ordinal == 0) {
            return true;
        }
        if (ordinal == 2) {
            return false;
        }
        // Set before the loop so that a re-entrant or failed search is caught by the check above.
        this.state = 4;
        Object obj = null;
        switch (this.mode) {
            case 0:
                while (true) {
                    if (!this.iterator.hasNext()) {
                        this.state = 3;
                        break;
                    }
                    Object next = this.iterator.next();
                    if (((Predicate) this.filter).apply(next)) {
                        obj = next;
                        break;
                    }
                }
                break;
            default:
                while (true) {
                    if (!this.iterator.hasNext()) {
                        this.state = 3;
                        break;
                    }
                    Object next2 = this.iterator.next();
                    if (((Set) this.filter).contains(next2)) {
                        obj = next2;
                        break;
                    }
                }
                break;
        }
        // A matching null is buffered as null; whether an element is waiting is read from state,
        // not from nextValue.
        this.nextValue = obj;
        if (this.state != 3) {
            this.state = 1;
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Assert.noSuchElement();
            return null;
        }
        this.state = 2;
        Object obj = this.nextValue;
        // Clearing the field drops the iterator's reference to the element it handed out.
        this.nextValue = null;
        return obj;
    }

    /**
     * Keeps the elements of the first set that are also in the second, in the first set's order:
     * {a, b, c} against {b, c, d} yields b, then c.
     */
    public FilteringIterator(Set set, Set set2) {
        this();
        this.mode = 1;
        this.filter = set2;
        this.iterator = set.iterator();
    }

    /**
     * Leaves mode 0 and no source; the set constructor fills both in afterwards.
     */
    public FilteringIterator() {}
}
