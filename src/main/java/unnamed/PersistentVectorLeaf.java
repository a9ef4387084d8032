/*
 * Immutable list of up to 32 elements held in one array, where every change returns a new list and
 * leaves this one untouched. Operations that grow past 32 elements hand off to a
 * PersistentVectorBranch, made of a full 32-element array plus a new tail, or to a
 * PersistentVectorBuilder; removals that leave nothing return the shared EMPTY leaf.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ListIterator;

public final class PersistentVectorLeaf extends ImmutableListBase {
    public final Object[] elements;

    /**
     * Shared empty leaf returned when a removal leaves nothing.
     */
    public static final PersistentVectorLeaf EMPTY = new PersistentVectorLeaf(new Object[0]);

    public PersistentVectorLeaf(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public int getSize() {
        return this.elements.length;
    }

    @Override
    public ImmutableListBase withElementAt(int index, Object element) {
        Object[] arr = this.elements;
        // index may equal the size, which means append.
        ColorUtils.checkIndexInclusive(index, arr.length);

        if (index == arr.length) {
            return withAppended(element);
        }

        if (arr.length < 32) {
            Object[] newArr = new Object[arr.length + 1];
            Sets.copyArray(0, index, 6, arr, newArr);
            Sets.shiftArray(index + 1, index, arr.length, arr, newArr);
            newArr[index] = element;
            return new PersistentVectorLeaf(newArr);
        } else {
            Object[] copied = Arrays.copyOf(arr, arr.length);
            Sets.shiftArray(index + 1, index, arr.length - 1, arr, copied);
            copied[index] = element;

            Object lastElem = arr[31];
            Object[] tailArr = new Object[32];
            tailArr[0] = lastElem;
            return new PersistentVectorBranch(copied, tailArr, arr.length + 1, 0);
        }
    }

    @Override
    public ImmutableListBase withAppended(Object element) {
        Object[] arr = this.elements;
        if (arr.length < 32) {
            Object[] newArr = Arrays.copyOf(arr, arr.length + 1);
            newArr[arr.length] = element;
            return new PersistentVectorLeaf(newArr);
        } else {
            Object[] tailArr = new Object[32];
            tailArr[0] = element;
            return new PersistentVectorBranch(arr, tailArr, arr.length + 1, 0);
        }
    }

    @Override
    public ImmutableListBase withAllElements(Collection collection) {
        Object[] arr = this.elements;
        // If the combined size still fits in 32 the elements are copied in iteration order;
        // otherwise the builder handles the spill into branches.
        if (arr.length + collection.size() <= 32) {
            Object[] newArr = Arrays.copyOf(arr, arr.length + collection.size());
            int idx = arr.length;
            for (Object obj : collection) {
                newArr[idx++] = obj;
            }
            return new PersistentVectorLeaf(newArr);
        }

        PersistentVectorBuilder builder = newBuilder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public PersistentVectorBuilder newBuilder() {
        return new PersistentVectorBuilder(this, null, this.elements, 0);
    }

    @Override
    public ImmutableListBase withRemovedIf(ElementPredicate predicate) {
        Object[] arr = this.elements;
        Object[] shared = arr;
        // targetIdx is the write position for kept elements and stays at the old length until the
        // first match. Removing b from [a, b, c]: the copy is made at i = 1, c is written to slot
        // 1, targetIdx ends at 2 and the result is [a, c].
        int targetIdx = arr.length;
        boolean copied = false;
        int size = arr.length;

        for (int i = 0; i < size; i++) {
            Object el = arr[i];
            if ((Boolean) predicate.invoke(el)) {
                if (!copied) {
                    shared = Arrays.copyOf(arr, arr.length);
                    copied = true;
                    targetIdx = i;
                }
            } else if (copied) {
                shared[targetIdx++] = el;
            }
        }

        // No match leaves targetIdx at the old length, so this same instance is returned.
        if (targetIdx == arr.length) {
            return this;
        }
        if (targetIdx == 0) {
            return EMPTY;
        }

        return new PersistentVectorLeaf(Sets.trimArray(shared, 0, targetIdx));
    }

    @Override
    public Object get(int index) {
        Object[] arr = this.elements;
        ColorUtils.checkIndex(index, arr.length);
        return arr[index];
    }

    @Override
    public ImmutableListBase withRemovedAt(int index) {
        Object[] arr = this.elements;
        ColorUtils.checkIndex(index, arr.length);

        if (arr.length == 1) {
            return EMPTY;
        }

        // The copy is one slot shorter; elements after index move down one slot over the removed
        // one.
        Object[] newArr = Arrays.copyOf(arr, arr.length - 1);
        Sets.shiftArray(index, index + 1, arr.length, arr, newArr);
        return new PersistentVectorLeaf(newArr);
    }

    @Override
    public ImmutableListBase withInsertedAt(int index, Object element) {
        Object[] arr = this.elements;
        ColorUtils.checkIndex(index, arr.length);

        // Replaces the element at index in a same-length copy; the size does not change.
        Object[] newArr = Arrays.copyOf(arr, arr.length);
        newArr[index] = element;
        return new PersistentVectorLeaf(newArr);
    }

    @Override
    public int indexOf(Object element) {
        return Sets.indexOfElement(this.elements, element);
    }

    @Override
    public int lastIndexOf(Object element) {
        return Sets.lastIndexOfElement(this.elements, element);
    }

    @Override
    public ListIterator listIterator(int index) {
        Object[] arr = this.elements;
        ColorUtils.checkIndexInclusive(index, arr.length);
        return new ArrayIterator(arr, index, arr.length);
    }
}
