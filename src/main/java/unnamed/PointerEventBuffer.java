package unnamed;

import androidx.collection.internal.ContainerHelpersKt;

import java.util.Arrays;

/**
 * The pointer changes of one event by pointer id: ids kept sorted in keys, the change of each in
 * items. A removed entry is marked DELETED and dirty is set; the entries are compacted on the next
 * read by index.
 */
public final class PointerEventBuffer {
    public static final Object DELETED = new Object();

    public boolean dirty;
    public long[] keys;
    public Object[] items;
    public int count;

    public PointerEventBuffer(int capacity) {
        this.keys = new long[capacity];
        this.items = new Object[capacity];
    }

    /** Puts the change for id, replacing the one it had. */
    public final void add(long id, Object change) {
        int index = ContainerHelpersKt.binarySearch(keys, count, id);
        if (index >= 0) {
            items[index] = change;
            return;
        }
        index = ~index;
        if (index < count && items[index] == DELETED) {
            keys[index] = id;
            items[index] = change;
            return;
        }
        if (dirty && count >= keys.length) {
            compact();
            index = ~ContainerHelpersKt.binarySearch(keys, count, id);
        }
        if (count >= keys.length) {
            int capacity = Math.max(count + 1, keys.length * 2);
            keys = Arrays.copyOf(keys, capacity);
            items = Arrays.copyOf(items, capacity);
        }
        System.arraycopy(keys, index, keys, index + 1, count - index);
        System.arraycopy(items, index, items, index + 1, count - index);
        keys[index] = id;
        items[index] = change;
        count++;
    }

    /** Marks the change for id removed. */
    public final void remove(long id) {
        int index = ContainerHelpersKt.binarySearch(keys, count, id);
        if (index >= 0 && items[index] != DELETED) {
            items[index] = DELETED;
            dirty = true;
        }
    }

    public final int size() {
        if (dirty) {
            compact();
        }
        return count;
    }

    public final long pointerIdAt(int index) {
        if (dirty) {
            compact();
        }
        return keys[index];
    }

    public final Object eventAt(int index) {
        if (dirty) {
            compact();
        }
        return items[index];
    }

    /** Drops the removed entries, keeping the order of the others. */
    private void compact() {
        int live = 0;
        for (int i = 0; i < count; i++) {
            Object item = items[i];
            if (item != DELETED) {
                if (i != live) {
                    keys[live] = keys[i];
                    items[live] = item;
                    items[i] = null;
                }
                live++;
            }
        }
        dirty = false;
        count = live;
    }
}
