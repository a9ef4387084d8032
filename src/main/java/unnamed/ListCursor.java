/*
 * ListIterator that reads and writes straight through to a caller's list, using one of two index
 * schemes picked by kind. With kind 0, index holds the position of the element last passed, so the
 * cursor sits just after it; with kind 1, index is the position next() will read. Every method
 * switches on kind, and nothing here checks bounds, so moving past an end fails in the list's own
 * get.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ListCursor implements ListIterator<Object>, KMappedMarker {
    public final int kind;
    public final List list;
    public int index;

    /**
     * Example: i = 2 gives index 1 for kind 0 and index 2 for kind 1, and both then report
     * nextIndex 2.
     */
    public ListCursor(int i, int kind, List backingList) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.list = backingList;
                this.index = i - 1;
                break;
            }
            case 1: {
                this.list = backingList;
                this.index = i;
            }
        }
    }

    /**
     * Kind 0 inserts after the current element and moves index onto it; kind 1 inserts at the
     * cursor and steps past it, so next() still returns the element that followed.
     */
    public final void add(Object value) {
        switch (kind) {
            case 0: {
                this.list.add(++index, value);
                return;
            }
            default: {
                this.list.add(index, value);
                index += 1;
            }
        }
    }

    public final boolean hasNext() {
        switch (kind) {
            case 0: {
                return index < this.list.size() - 1;
            }
            default: {
                return index < this.list.size();
            }
        }
    }

    public final boolean hasPrevious() {
        switch (kind) {
            case 0: {
                return index >= 0;
            }
            default: {
                return index > 0;
            }
        }
    }

    public final Object next() {
        switch (kind) {
            case 0: {
                return this.list.get(++index);
            }
            default: {
                return this.list.get(index++);
            }
        }
    }

    public final int nextIndex() {
        switch (kind) {
            case 0: {
                return index + 1;
            }
            default: {
                return index;
            }
        }
    }

    public final Object previous() {
        switch (kind) {
            case 0: {
                return this.list.get(index--);
            }
            default: {
                return this.list.get(--index);
            }
        }
    }

    public final int previousIndex() {
        switch (kind) {
            case 0: {
                return index;
            }
            default: {
                return index - 1;
            }
        }
    }

    /**
     * For kind 1, remove and set act on index - 1, the element the last next() returned; for kind
     * 0 they act on index itself.
     */
    public final void remove() {
        switch (kind) {
            case 0: {
                this.list.remove(index);
                index -= 1;
                return;
            }
            default: {
                this.list.remove(--index);
            }
        }
    }

    public final void set(Object value) {
        switch (kind) {
            case 0: {
                this.list.set(index, value);
                return;
            }
            default: {
                this.list.set(index - 1, value);
            }
        }
    }
}
