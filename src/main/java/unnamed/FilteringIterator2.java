/*
 * Lazily yields the items of source.items whose predicate result equals source.expected. hasNext
 * and next share a three-state flag and call advance only when it is -1. advance pulls from the
 * underlying iterator until it finds a match or reaches the end. next hands over nextItem and
 * resets the flag to -1, so the following call searches again. Removing items is not supported.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class FilteringIterator2 implements Iterator, KMappedMarker {
    public Object nextItem;
    // -1: next match not yet looked up, 0: exhausted, 1: nextItem holds the next match.
    public int state;
    public final Iterator iterator;
    public final FilteredSource source;

    public FilteringIterator2(FilteredSource source) {
        this.source = source;
        this.iterator = source.items.iterator();
        this.state = -1;
    }

    public final void advance() {
        int nextState;
        Iterator iterator = this.iterator;
        while (true) {
            if (iterator.hasNext()) {
                Object obj = iterator.next();
                FilteredSource source = this.source;

                // Items whose predicate result differs from expected are skipped, so with expected
                // set to false the iterator yields the items the predicate rejects.
                boolean predicateOutcome = ((Boolean) source.predicate.create(obj)).booleanValue();

                boolean expected = source.expected;
                if (predicateOutcome != expected) {
                    continue;
                }
                this.nextItem = obj;
                nextState = 1;
                break;
            }
            // Once the state is 0 it stays 0, because hasNext and next only call advance from -1.
            nextState = 0;
            break;
        }
        this.state = nextState;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        if (this.state != 0) {
            Object obj = this.nextItem;
            // Clearing the field drops this iterator's reference to the item it returns.
            this.nextItem = null;
            this.state = -1;
            return obj;
        }
        // Reached only when the state is 0, meaning no item remains.
        Assert.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
