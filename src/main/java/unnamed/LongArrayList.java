/*
 * A growable array of primitive longs with two modes. Mode 0 starts at 32 slots, appends
 * duplicates, and doubles when full. Mode 1 starts without storage and works as a set: add skips
 * values already present, and the array grows on demand. get checks the index against size, and
 * remove deletes the first match by shifting later values left.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {
    public final int mode;
    public int size;
    public long[] values;

    public LongArrayList(int mode) {
        this.mode = mode;
        // Mode 1 leaves values null until its first add. Any other mode allocates 32 slots up
        // front.
        switch (mode) {
            case 1:
                return;
            default:
                this.values = new long[32];
                return;
        }
    }

    /**
     * A linear scan of the first size slots only, so stale values past the end are never matched.
     */
    public boolean contains(long value) {
        int count = this.size;
        for (int index = 0; index < count; index++) {
            if (this.values[index] == value) {
                return true;
            }
        }
        return false;
    }

    public final void add(long value) {
        switch (this.mode) {
            case 0:
                int count = this.size;
                long[] array = this.values;
                if (count == array.length) {
                    // Doubles the capacity, for example from 32 to 64 when the 33rd value arrives.
                    array = Arrays.copyOf(array, count * 2);
                    this.values = array;
                }
                array[this.size] = value;
                this.size++;
                return;
            default:
                if (!contains(value)) {
                    int index = this.size;
                    // A null array is treated as empty. This covers the first add in mode 1, where
                    // contains never touched values because size was 0.
                    long[] storage = this.values == null ? new long[0] : this.values;
                    if (index >= storage.length) {
                        // Grows to the larger of one more slot and double the length. For example,
                        // lengths go 0, 1, 2, 4 on successive adds.
                        storage = Arrays.copyOf(storage, Math.max(index + 1, storage.length * 2));
                        this.values = storage;
                    }
                    storage[index] = value;
                    if (index >= this.size) {
                        this.size = index + 1;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public long get(int i) {
        // Indexes at or beyond size are rejected even when the array is larger.
        if (i < 0 || i >= this.size) {
            StringBuilder sb = new StringBuilder("Invalid index ");
            sb.append(i);
            sb.append(", size is ");
            sb.append(this.size);
            throw new IndexOutOfBoundsException(sb.toString());
        }
        return this.values[i];
    }

    /**
     * Removes only the first occurrence; a missing value is a no-op. The old last slot keeps its
     * value but lies beyond size.
     */
    public void remove(long value) {
        int count = this.size;
        for (int index = 0; index < count; index++) {
            if (value == this.values[index]) {
                int last = this.size - 1;
                while (index < last) {
                    long[] array = this.values;
                    array[index] = array[index + 1];
                    index++;
                }
                this.size--;
                return;
            }
        }
    }
}
