/*
 * Growable list of primitive ints backed by a public array and a public size count, where only the
 * first size slots hold elements. add grows storage through ensureCapacity before writing. get,
 * set and removeAt check the index against size and pass out-of-range indexes to
 * Assert.throwIndexOutOfBounds. equals, hashCode and toString look only at the first size slots,
 * so spare capacity never affects them.
 */
package unnamed;

import java.util.Arrays;

public final class IntList {
    /**
     * Backing storage whose length is the capacity, which may exceed size; slots at or past size
     * can keep leftover values.
     */
    public int[] elements;
    public int size;

    public IntList(int capacity) {
        // A capacity of 0 shares EmptyArrays2.EMPTY instead of allocating.
        elements = capacity == 0 ? EmptyArrays2.EMPTY : new int[capacity];
    }

    public final void add(int value) {
        this.ensureCapacity(this.size + 1);
        int[] elements = this.elements;
        int size = this.size;
        elements[size] = value;
        this.size = size + 1;
    }

    public final void ensureCapacity(int capacity) {
        int[] elements = this.elements;
        if (elements.length < capacity) {
            // Grows to the larger of the needed capacity and 1.5 times the current length, rounded
            // down. A full 16-slot array asked for 17 becomes 24 long. A 1-slot array asked for 2
            // becomes 2 long, since 1 * 3 / 2 is 1.
            this.elements = Arrays.copyOf(elements, Math.max(capacity, elements.length * 3 / 2));
        }
    }

    public final int get(int index) {
        if (index >= 0 && index < this.size) {
            return this.elements[index];
        }
        Assert.throwIndexOutOfBounds("Index must be between 0 and size");
        return 0;
    }

    public final void removeAt(int index) {
        if (index >= 0) {
            int size = this.size;
            if (index < size) {
                int[] elements = this.elements;
                int removed = elements[index];
                if (index != size - 1) {
                    // Shifts the elements after index one place left by copying the range index +
                    // 1 until size onto index. Removing the last element needs no copy, because
                    // lowering size already drops it.
                    kotlin.collections.ArraysKt.copyInto(elements, elements, index, index + 1, size);
                }
                this.size--;
                return;
            }
        }
        Assert.throwIndexOutOfBounds("Index must be between 0 and size");
    }

    public final void set(int index, int value) {
        if (index >= 0 && index < this.size) {
            int[] elements = this.elements;
            int previous = elements[index];
            elements[index] = value;
            return;
        }
        Assert.throwIndexOutOfBounds("Index must be between 0 and size");
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntList) {
            IntList otherList = (IntList) other;
            int otherSize = otherList.size;
            int size = this.size;
            // Lists of different sizes are never equal, and capacity is not compared.
            if (otherSize == size) {
                int[] elements = this.elements;
                int[] otherElements = otherList.elements;
                kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, size);
                int index = range.getFirst();
                int last = range.getLast();
                // For size 0 the range is empty (last is -1), so two empty lists are equal.
                // Otherwise the loop stops at the first mismatch and returns false, or returns
                // true once index reaches last.
                if (index <= last) {
                    for (; elements[index] == otherElements[index]; index++) {
                        if (index == last) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int[] elements = this.elements;
        int size = this.size;
        int hash = 0;

        for (int index = 0; index < size; ++index) {
            // Adds each element's hash times 31, so [1, 2] gives 31 + 62 = 93, and [2, 1] gives
            // the same.
            hash += Integer.hashCode(elements[index]) * 31;
        }

        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) "[");
        int[] elements = this.elements;
        int size = this.size;
        int index = 0;

        while (true) {
            if (index < size) {
                int element = elements[index];
                if (index != -1) {
                    // A separator comes before every element except the first, giving [1, 2, 3];
                    // an empty list prints [].
                    if (index != 0) {
                        builder.append((CharSequence) ", ");
                    }

                    builder.append(element);
                    ++index;
                    continue;
                }
                builder.append((CharSequence) "...");
            } else {
                builder.append((CharSequence) "]");
            }
            return builder.toString();
        }
    }

    public IntList() {
        this(16);
    }
}
