/*
 * Each entry is a node of an AVL tree and a link in a circular doubly linked list that runs
 * through all entries. The no-argument constructor builds the list's header, whose next and prev
 * point to itself. The other constructor splices a new entry between two existing neighbours.
 * Equality and hashing follow the Map.Entry contract over key and value.
 */
package unnamed;

import java.util.Map;

public final class AvlEntry implements Map.Entry {
    public AvlEntry left;
    public AvlEntry next;
    public Object value;
    public AvlEntry parent;
    public AvlEntry prev;
    public AvlEntry right;
    public final Object key;
    public int height;

    /**
     * Starts as a leaf of height 1 and links itself between prev and next, so both must be
     * non-null. Passing the header as both neighbours turns an empty ring into a one-entry ring.
     */
    public AvlEntry(AvlEntry parent, Object key, AvlEntry next, AvlEntry prev) {
        this.parent = parent;
        this.key = key;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            Object key = this.key;
            // Keys match when both are null or key.equals agrees; values are then tested the same
            // way.
            if (key == null ? entry.getKey() == null : key.equals(entry.getKey())) {
                Object value = this.value;
                if (value == null ? entry.getValue() == null : value.equals(entry.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object key = this.key;
        // XOR of the key and value hashes, with null counted as 0. Two entries that are equal
        // therefore always hash alike.
        int i = 0 ^ (key == null ? 0 : key.hashCode());
        Object value = this.value;
        return i ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

    /**
     * The header holds no key and links to itself, so an empty list is a ring of one.
     */
    public AvlEntry() {
        this.key = null;
        this.next = this;
        this.prev = this;
    }
}
