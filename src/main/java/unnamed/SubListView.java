/*
 * Presents parent positions start (inclusive) to end (exclusive) as a live, mutable list: reads
 * and writes shift the view index by start and go straight to parent. end moves with every
 * insertion or removal made through the view, so size stays end minus start. Changes made to
 * parent directly do not update end. The two variant values run the same logic, except that
 * variant 0 passes indices to ta2 and variant 1 passes them to k12. Iterators are t02 objects
 * built with the variant, and subList keeps the variant.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SubListView implements List, KMutableList {

    /**
     * Picks the branch in every method: 0 takes the first case and any other value the second.
     */
    public final int variant;
    public final List parent;
    public final int start;
    /**
     * Exclusive bound in parent coordinates; it is not final because adds and removals through the
     * view shift it.
     */
    public int end;

    public SubListView(List parent, int start, int end, int variant) {
        this.variant = variant;
        this.parent = parent;
        this.start = start;
        this.end = end;
    }

    @Override // java.util.List
    public final boolean add(Object obj) {
        switch (this.variant) {
            case 0:
                // Inserts at parent position end and then grows end. For example, with start 2 and
                // end 5 the element lands at parent index 5 and end becomes 6.
                this.parent.add(this.end++, obj);
                return true;
            default:
                this.parent.add(this.end++, obj);
                return true;
        }
    }

    @Override // java.util.List
    public final void add(int index, Object obj) {
        switch (this.variant) {
            case 0:
                // Shifts the view index by start; for example, index 1 with start 3 inserts at
                // parent index 4, then end grows by one.
                this.parent.add(index + this.start, obj);
                this.end++;
                return;
            default:
                this.parent.add(index + this.start, obj);
                this.end++;
                return;
        }
    }

    @Override // java.util.List
    public final boolean addAll(int index, Collection elements) {
        switch (this.variant) {
            case 0:
                this.parent.addAll(index + this.start, elements);
                // end grows by the collection's size, read after the insert. The result is true
                // when that size is positive; parent's return value is not used.
                this.end = elements.size() + this.end;
                return elements.size() > 0;
            default:
                this.parent.addAll(index + this.start, elements);
                int added = elements.size();
                this.end += added;
                return added > 0;
        }
    }

    @Override // java.util.List
    public final boolean addAll(Collection elements) {
        switch (this.variant) {
            case 0:
                // Bulk append places the elements at parent position end, directly after the
                // view's last element.
                this.parent.addAll(this.end, elements);
                this.end = elements.size() + this.end;
                return elements.size() > 0;
            default:
                this.parent.addAll(this.end, elements);
                int added = elements.size();
                this.end += added;
                return added > 0;
        }
    }

    @Override // java.util.List, java.util.Collection
    public final void clear() {
        switch (this.variant) {
            case 0:
                // Removes from the highest position down to start, so each removal leaves the
                // indices still to visit unshifted. For example, start 2 and end 5 removes parent
                // indices 4, 3 and 2, and end becomes 2. An empty view skips the loop.
                int i = this.end - 1;
                int i2 = this.start;
                if (i2 <= i) {
                    while (true) {
                        this.parent.remove(i);
                        if (i == i2) {
                            break;
                        } else {
                            i--;
                        }
                    }
                }
                this.end = i2;
                return;
            default:
                int i3 = this.end - 1;
                int i4 = this.start;
                if (i4 <= i3) {
                    while (true) {
                        this.parent.remove(i3);
                        if (i3 == i4) {
                            break;
                        } else {
                            i3--;
                        }
                    }
                }
                this.end = i4;
                return;
        }
    }

    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.variant) {
            case 0:
                int i = this.start;
                int i2 = this.end;
                for (int i3 = i; i3 < i2; i3++) {
                    // Linear scan over parent positions start to end - 1. Equality is decided by
                    // Intrinsics.areEqual.
                    if (Intrinsics.areEqual(this.parent.get(i3), obj)) {
                        return true;
                    }
                }
                return false;
            default:
                int i4 = this.start;
                int i5 = this.end;
                for (int i6 = i4; i6 < i5; i6++) {
                    if (Intrinsics.areEqual(this.parent.get(i6), obj)) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override // java.util.List, java.util.Collection
    public final boolean containsAll(Collection elements) {
        switch (this.variant) {
            case 0:
                Iterator it = elements.iterator();
                while (it.hasNext()) {
                    // Stops at the first element not found in the view; an empty argument yields
                    // true.
                    if (!contains(it.next())) {
                        return false;
                    }
                }
                return true;
            default:
                Iterator it2 = elements.iterator();
                while (it2.hasNext()) {
                    if (!contains(it2.next())) {
                        return false;
                    }
                }
                return true;
        }
    }

    @Override // java.util.List
    public final Object get(int i) {
        switch (this.variant) {
            case 0:
                ta2.a(i, this);
                // Reads parent at index plus start after passing the index and this view to ta2.a;
                // variant 1 uses k12.a instead.
                return this.parent.get(i + this.start);
            default:
                k12.a(i, this);
                return this.parent.get(i + this.start);
        }
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        switch (this.variant) {
            case 0:
                // Size follows from the bounds alone; for example, start 3 and end 7 give 4.
                return this.end - this.start;
            default:
                return this.end - this.start;
        }
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        switch (this.variant) {
            case 0:
                int i = this.start;
                int i2 = this.end;
                for (int i3 = i; i3 < i2; i3++) {
                    if (Intrinsics.areEqual(this.parent.get(i3), obj)) {
                        // Returns the match's offset from start; for example, a match at parent
                        // index 7 with start 4 gives 3. No match gives -1.
                        return i3 - i;
                    }
                }
                return -1;
            default:
                int i4 = this.start;
                int i5 = this.end;
                for (int i6 = i4; i6 < i5; i6++) {
                    if (Intrinsics.areEqual(this.parent.get(i6), obj)) {
                        return i6 - i4;
                    }
                }
                return -1;
        }
    }

    @Override // java.util.List, java.util.Collection
    public final boolean isEmpty() {
        switch (this.variant) {
            case 0:
                return this.end == this.start;
            default:
                return this.end == this.start;
        }
    }

    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                // The iterator and both listIterator forms build a t02 from a start position, the
                // variant and this view.
                return new t02(0, 0, this);
            default:
                return new t02(0, 1, this);
        }
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        switch (this.variant) {
            case 0:
                // Scans from end - 1 down to start, so the highest match wins, and returns its
                // offset from start. It returns -1 when the view is empty or the scan reaches
                // start without a match.
                int i = this.end - 1;
                int i2 = this.start;
                if (i2 <= i) {
                    while (!Intrinsics.areEqual(this.parent.get(i), obj)) {
                        if (i == i2) {
                            return -1;
                        }
                        i--;
                    }
                    return i - i2;
                }
                return -1;
            default:
                int i3 = this.end - 1;
                int i4 = this.start;
                if (i4 <= i3) {
                    while (!Intrinsics.areEqual(this.parent.get(i3), obj)) {
                        if (i3 == i4) {
                            return -1;
                        }
                        i3--;
                    }
                    return i3 - i4;
                }
                return -1;
        }
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        switch (this.variant) {
            case 0:
                return new t02(0, 0, this);
            default:
                return new t02(0, 1, this);
        }
    }

    @Override // java.util.List
    public final Object remove(int index) {
        switch (this.variant) {
            case 0:
                ta2.a(index, this);
                // Removes at the shifted index and shrinks end by one, so the view keeps covering
                // the same remaining elements.
                Object removed = this.parent.remove(index + this.start);
                this.end--;
                return removed;
            default:
                k12.a(index, this);
                Object removedItem = this.parent.remove(index + this.start);
                this.end--;
                return removedItem;
        }
    }

    @Override // java.util.List
    public final boolean remove(Object obj) {
        switch (this.variant) {
            case 0:
                int i = this.start;
                int i2 = this.end;
                for (int i3 = i; i3 < i2; i3++) {
                    if (Intrinsics.areEqual(this.parent.get(i3), obj)) {
                        // Removes only the first match in the view, then shrinks end by one.
                        this.parent.remove(i3);
                        this.end--;
                        return true;
                    }
                }
                return false;
            default:
                int i4 = this.start;
                int i5 = this.end;
                for (int i6 = i4; i6 < i5; i6++) {
                    if (Intrinsics.areEqual(this.parent.get(i6), obj)) {
                        this.parent.remove(i6);
                        this.end--;
                        return true;
                    }
                }
                return false;
        }
    }

    @Override // java.util.List
    public final boolean removeAll(Collection elements) {
        switch (this.variant) {
            case 0:
                // Each element of the argument removes every match in the view. The result
                // compares end before and after.
                int i = this.end;
                Iterator it = elements.iterator();
                while (it.hasNext()) {
                    Object element = it.next();
                    while (remove(element)) {
                    }
                }
                return i != this.end;
            default:
                int i2 = this.end;
                Iterator it2 = elements.iterator();
                while (it2.hasNext()) {
                    Object element2 = it2.next();
                    while (remove(element2)) {
                    }
                }
                return i2 != this.end;
        }
    }

    @Override // java.util.List
    public final boolean retainAll(Collection elements) {
        switch (this.variant) {
            case 0:
                // Walks backward from end - 1 to start and removes each element the argument does
                // not contain; going downward keeps the unvisited indices valid. Returns whether
                // end changed. For example, a view [a, b, c] retaining {b} removes c, then a, and
                // returns true.
                int i = this.end;
                int i2 = this.start;
                int i3 = i - 1;
                if (i2 <= i3) {
                    while (true) {
                        if (!elements.contains(this.parent.get(i3))) {
                            this.parent.remove(i3);
                            this.end--;
                        }
                        if (i3 == i2) {
                            break;
                        }
                        i3--;
                    }
                }
                return i != this.end;
            default:
                int i4 = this.end;
                int i5 = this.start;
                int i6 = i4 - 1;
                if (i5 <= i6) {
                    while (true) {
                        if (!elements.contains(this.parent.get(i6))) {
                            this.parent.remove(i6);
                            this.end--;
                        }
                        if (i6 == i5) {
                            break;
                        }
                        i6--;
                    }
                }
                return i4 != this.end;
        }
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        switch (this.variant) {
            case 0:
                ta2.a(i, this);
                // Replaces in place and returns the value parent held before; end stays the same.
                return this.parent.set(i + this.start, obj);
            default:
                k12.a(i, this);
                return this.parent.set(i + this.start, obj);
        }
    }

    @Override // java.util.List
    public final List subList(int i, int i2) {
        switch (this.variant) {
            case 0:
                // Nests a new view over this view rather than over parent, so its indices pass
                // through both offsets. For example, subList(1, 3) of a view starting at 4 reads
                // parent indices 5 and 6. Inserts through the nested view go through this view's
                // add, so both ends grow together.
                ta2.b(i, i2, this);
                return new SubListView(this, i, i2, 0);
            default:
                k12.b(i, i2, this);
                return new SubListView(this, i, i2, 1);
        }
    }

    @Override // java.util.List, java.util.Collection
    public final Object[] toArray(Object[] destination) {
        switch (this.variant) {
            case 0:
                // Both toArray forms pass this view to ad1, with the destination array when one is
                // given.
                return ad1.P(this, destination);
            default:
                return ad1.P(this, destination);
        }
    }

    @Override // java.util.List
    public final ListIterator listIterator(int index) {
        switch (this.variant) {
            case 0:
                // Same as listIterator() except the t02 starts at the given index instead of 0.
                return new t02(index, 0, this);
            default:
                return new t02(index, 1, this);
        }
    }

    @Override // java.util.List, java.util.Collection
    public final Object[] toArray() {
        switch (this.variant) {
            case 0:
                return ad1.O(this);
            default:
                return ad1.O(this);
        }
    }
}
