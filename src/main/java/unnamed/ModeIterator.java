/*
 * Iterator with two behaviours picked by constructor and stored in mode. Wrapping a raw iterator,
 * it yields IndexedValue pairs numbered from 0. Wrapping a holder's items, it yields at most eight
 * of them. count is the next index in mode 0 and the remaining quota in mode 1. remove is
 * unsupported in both modes.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

/**
 * Mode 0 pairs each element of the wrapped iterator with its index;
 * mode 1 yields at most eight elements of the holder's items.
 */
public final class ModeIterator implements Iterator, KMappedMarker {
    public final int mode;
    public final Iterator iterator;
    /**
     * Mode 0 starts at the default 0 and counts up; mode 1 starts at 8 and counts down.
     */
    public int count;

    public ModeIterator(IterableHolder holder) {
        mode = 1;
        count = 8;
        iterator = holder.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return iterator.hasNext();
            default:
                // Stops after eight items even if more remain; a ten-item list reports no next
                // after the eighth call.
                return count > 0 && iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                {
                    int index = this.count;
                    this.count = index + 1;
                    // count is bumped before the check, so once it has wrapped past Int.MAX_VALUE,
                    // overflow is reported instead of returning a negative index.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Object item = iterator.next();
                    return new IndexedValue(index, item);
                }
            default:
                {
                    int remaining = this.count;
                    Object item;
                    // With the quota spent, Assert.noSuchElement is called instead of reading
                    // further; otherwise the quota drops before the wrapped next() is called.
                    if (remaining != 0) {
                        remaining--;
                        this.count = remaining;
                        item = iterator.next();
                    } else {
                        Assert.noSuchElement();
                        item = null;
                    }
                    return item;
                }
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ModeIterator(Iterator iterator) {
        mode = 0;
        this.iterator = iterator;
    }
}
