/*
 * A read-only window over a parent ReadOnlyList that copies nothing. Each index is bounds-checked
 * against length and then shifted by offset before the parent is consulted. startIndex and
 * endIndex are absolute positions in the backing array that the window shares with its parent.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ReadOnlyList {
    public final ReadOnlyList parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ReadOnlyList parentList, int i, int i2) {
        super();
        this.parent = parentList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final int endIndex() {
        // Adds this window's offset and length to the parent's own start. For example, a parent
        // start of 2, an offset of 3 and a length of 4 give 9, with startIndex 5.
        return this.parent.startIndex() + this.offset + this.length;
    }

    @Override
    public final int startIndex() {
        return this.parent.startIndex() + this.offset;
    }

    @Override
    public final boolean isView() {
        return true;
    }

    @Override // java.util.List
    public final Object get(int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index < length, so reads past the window
        // never reach the parent's later elements.
        kotlin.collections.AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ReadOnlyList subList(int fromIndex, int toIndex) {
        // A nested sublist asks the parent for a window with shifted indices instead of wrapping
        // this view. With an offset of 3, subList(1, 3) becomes parent.subList(4, 6).
        kotlin.collections.AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, this.length);
        int i = this.offset;
        return this.parent.subList(fromIndex + i, toIndex + i);
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        return this.length;
    }
}
