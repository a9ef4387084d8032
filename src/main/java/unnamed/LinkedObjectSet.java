/*
 * An insertion-ordered set kept in parallel arrays. add searches the chain from head for an equal
 * element, takes the first empty slot (growing the arrays when full) and links it after tail.
 * remove unlinks a slot by patching its neighbours and nulling it. Every lookup walks the chain,
 * so cost grows with size.
 */
package unnamed;

import java.util.Arrays;

/**
 * A set that keeps its elements in insertion order. elements holds them by slot; each slot's
 * metadata links it to the previous slot (bits 0 to 30) and the next one (bits 31 to 61), and
 * Integer.MAX_VALUE marks the end of the chain that starts at head.
 */
public final class LinkedObjectSet {
    public static final LinkedObjectSet EMPTY = new LinkedObjectSet(0);
    private static final int NONE = Integer.MAX_VALUE;

    public Object[] elements;
    public long[] metadata;
    public int head = NONE;
    public int tail = NONE;
    public int size;

    public LinkedObjectSet(int capacity) {
        elements = new Object[capacity];
        metadata = new long[capacity];
    }

    /**
     * Slots and NONE are at most 0x7fffffff, so each fits in its 31 bits; link(2, NONE) keeps 2
     * low and 0x7fffffff above.
     */
    private static long link(int previous, int next) {
        return ((long) next << 31) | previous;
    }

    private int indexOf(Object element) {
        for (int index = head; index != NONE; index = (int) (metadata[index] >> 31 & 0x7fffffffL)) {
            if (elements[index].equals(element)) {
                return index;
            }
        }
        return -1;
    }

    public boolean add(Object element) {
        if (indexOf(element) >= 0) {
            return false;
        }
        int slot = 0;
        // Slots freed by remove are null again, so they are reused before the arrays grow.
        while (slot < elements.length && elements[slot] != null) {
            slot++;
        }
        if (slot == elements.length) {
            // Capacity zero, as in EMPTY, grows to 4; after that it doubles, 4 to 8 to 16.
            int capacity = Math.max(4, elements.length * 2);
            elements = Arrays.copyOf(elements, capacity);
            metadata = Arrays.copyOf(metadata, capacity);
        }
        elements[slot] = element;
        metadata[slot] = link(tail, NONE);
        if (tail == NONE) {
            head = slot;
        } else {
            // The old tail keeps its previous link and gains slot as next.
            metadata[tail] = link((int) (metadata[tail] & 0x7fffffffL), slot);
        }
        tail = slot;
        size++;
        return true;
    }

    public boolean remove(Object element) {
        int slot = indexOf(element);
        if (slot < 0) {
            return false;
        }
        int previous = (int) (metadata[slot] & 0x7fffffffL);
        int next = (int) (metadata[slot] >> 31 & 0x7fffffffL);
        // With no previous, slot was head, so head moves on; it becomes NONE when slot was the
        // only element.
        if (previous == NONE) {
            head = next;
        } else {
            metadata[previous] = link((int) (metadata[previous] & 0x7fffffffL), next);
        }
        if (next == NONE) {
            tail = previous;
        } else {
            metadata[next] = link(previous, (int) (metadata[next] >> 31 & 0x7fffffffL));
        }
        elements[slot] = null;
        size--;
        return true;
    }

    public void clear() {
        // metadata is left stale; add rewrites a slot's links before they are read.
        Arrays.fill(elements, null);
        head = NONE;
        tail = NONE;
        size = 0;
    }
}
