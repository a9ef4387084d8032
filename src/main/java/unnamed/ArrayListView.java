/*
 * Lets the vector's contents be used as a java.util.List. get and set check the index against the
 * vector's size, then read or write its elements array directly. add and remove hand the change to
 * the vector's insert and removeAt, so the vector keeps managing its own size and storage.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The List view of an ObjectArrayList (asList): reads and writes go straight to the vector, so the
 * view always shows its current elements.
 */
public final class ArrayListView extends AbstractList implements RandomAccess {
    public final int kind;
    public final ObjectArrayList vector;

    public ArrayListView(int kind, ObjectArrayList vector) {
        this.kind = kind;
        this.vector = vector;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.vector.elements[index];
    }

    @Override
    public final Object set(int index, Object element) {
        checkIndex(index);
        // The old element is read before the write so that set can return it, as List.set
        // requires.
        Object old = this.vector.elements[index];
        this.vector.elements[index] = element;
        return old;
    }

    @Override
    public final void add(int index, Object element) {
        this.vector.insert(index, element);
    }

    @Override
    public final Object remove(int index) {
        checkIndex(index);
        return this.vector.removeAt(index);
    }

    @Override
    public final int size() {
        return this.vector.size;
    }

    /**
     * The check uses the vector's logical size, not the array's length, so slots past size cannot
     * be read or written even when the array is longer.
     */
    private void checkIndex(int index) {
        if (index < 0 || index >= this.vector.size) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + this.vector.size + " elements.");
        }
    }
}
