/*
 * Int-keyed map kept in two parallel arrays, keys and values, with size counting the used slots.
 * put looks the key up with vf.j and then overwrites, reuses a slot holding kf2.p, or inserts at
 * the complemented position, growing both arrays together. The constructor and put use the same
 * capacity rounding rule.
 */
package unnamed;

import java.util.Arrays;

public final class f83 implements Cloneable {
    public int[] keys;
    public int size;
    public Object[] values;

    public f83() {
        // Round the initial capacity up to an allocation-friendly size.
        int shift = 4;
        int byteSize;
        while (true) {
            byteSize = 40;
            if (shift >= 32) {
                break;
            }
            byteSize = (1 << shift) - 12;
            if (40 <= byteSize) {
                break;
            }
            shift++;
        }
        int capacity = byteSize / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    @Override
    public final f83 clone() {
        try {
            Object clone = super.clone();
            f83 copy = (f83) clone;
            // The arrays are copied so the clone and the original can change independently; stored
            // values themselves are shared.
            copy.keys = (int[]) this.keys.clone();
            copy.values = (Object[]) this.values.clone();
            return copy;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void put(int key, Object value) {
        int index = vf.j(this.keys, this.size, key);
        // A non-negative index means the key is present, and only its value is replaced.
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // Otherwise the complement gives the position, so -3 becomes 2; if that position is below
        // size and holds kf2.p, it is reused in place.
        int insertAt = ~index;
        int size = this.size;
        if (insertAt < size) {
            Object[] values = this.values;
            if (values[insertAt] == kf2.p) {
                this.keys[insertAt] = key;
                values[insertAt] = value;
                return;
            }
        }
        if (size >= this.keys.length) {
            // Grow to the next allocation-friendly size.
            int byteSize = (size + 1) * 4;
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (byteSize <= candidate) {
                    byteSize = candidate;
                    break;
                }
            }
            int capacity = byteSize / 4;
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        int currentSize = this.size;
        // When insertAt is not the end, of.R and of.S are applied to keys and values from insertAt
        // before the new key and value are written there.
        if (currentSize - insertAt != 0) {
            int shifted = insertAt + 1;
            int[] keys = this.keys;
            of.R(shifted, insertAt, currentSize, keys, keys);
            Object[] values = this.values;
            of.S(shifted, insertAt, this.size, values, values);
        }
        this.keys[insertAt] = key;
        this.values[insertAt] = value;
        this.size++;
    }

    public final Object valueAt(int index) {
        if (index >= this.values.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.values[index];
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // A value that is this map itself prints as (this Map), which keeps toString from
        // recursing into itself.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(this.keys[i]);
            sb.append('=');
            Object value = valueAt(i);
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
