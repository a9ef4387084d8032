/*
 * Presents an ObjectHashSet as a java.util.Set. Reads go to source and writes go to target, and
 * the constructor sets both to the same set, so every change is visible to reads. The bulk methods
 * compare the size before and after to report whether anything changed. retainAll scans the set's
 * metadata directly, eight slots per long, and removes each full slot whose element the collection
 * does not contain.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ObjectSetAdapter implements MutableSetMarker, Set, MutableCollectionMarker {
    public final ObjectHashSet source;
    public final ObjectHashSet target;

    public ObjectSetAdapter(ObjectHashSet objectHashSet) {
        this.source = objectHashSet;
        this.target = objectHashSet;
    }

    @Override
    public final boolean add(Object obj) {
        return this.target.add(obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Returns true only if at least one element was new. Duplicates leave the size unchanged.
        collection.getClass();
        ObjectHashSet target = this.target;
        int size = target.size;
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            target.addElement(iterator.next());
        }
        return size != target.size;
    }

    @Override
    public final void clear() {
        this.target.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.source.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        for (Object element : collection) {
            if (!this.source.contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to an adapter of exactly this class whose source set is equal.
        return obj != null && ObjectSetAdapter.class == obj.getClass() && this.source.equals(((ObjectSetAdapter) obj).source);
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ObjectSetIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        return this.target.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        ObjectHashSet target = this.target;
        int size = target.size;
        for (Object element : (Iterable) collection) {
            target.removeElement(element);
        }
        return size != target.size;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        ObjectHashSet target = this.target;
        Object[] elements = target.elements;
        int size = target.size;
        long[] metadata = target.metadata;
        // Groups run from 0 to metadata.length - 2. With fewer than two metadata words, lastGroup
        // is negative and nothing is scanned.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Walk the metadata in groups of eight slots and drop every full slot not in the collection
            while (true) {
                long word = metadata[group];
                // The constant on the right is 0x8080808080808080, the same mask as on the left.
                // The group is scanned unless the test finds all eight bytes with the high bit set
                // and the next bit clear.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // ~(group - lastGroup) >>> 31 is 1 only on the last group, so that group scans
                    // 7 slots and every other group scans 8.
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // A byte below 128 has its high bit clear, which marks a full slot. Its
                        // element index is group * 8 + slot, so slot 2 of group 3 is index 26.
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            // Each check uses the collection's own contains, so every kept or
                            // removed element costs one lookup in that collection.
                            if (!IterableUtils.contains((Iterable) collection, elements[index])) {
                                target.removeAt(index);
                            }
                        }
                        // Shifts the next slot's byte into the low eight bits.
                        word >>= 8;
                    }
                    // A short group is the last one, so the walk stops there.
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        // Returns true only if at least one element was removed.
        return size != target.size;
    }

    @Override
    public final int size() {
        return this.source.size;
    }

    @Override
    public final String toString() {
        return this.source.toString();
    }

    @Override
    public final Object[] toArray() {
        return SharedHelpers.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        return SharedHelpers.toArrayInto(this, objArr);
    }
}
