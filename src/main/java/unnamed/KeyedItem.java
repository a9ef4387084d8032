/*
 * Immutable key paired with group index, item index, timestamp and slot, where -1 marks an unset
 * number. Copies with another key come from withKey, and equality and hashing cover all five
 * fields.
 */
package unnamed;

public final class KeyedItem {
    public final Object key;
    public final int groupIndex;
    public final int itemIndex;
    public final long timestamp;
    public final int slot;

    /**
     * Leaves every numeric field at -1.
     */
    public KeyedItem(Object key) {
        this(key, -1L);
    }

    public KeyedItem(Object key, long timestamp) {
        this(key, -1, -1, timestamp, -1);
    }

    public KeyedItem(Object key, long timestamp, int slot) {
        this(key, -1, -1, timestamp, slot);
    }

    public KeyedItem(Object key, int groupIndex, int itemIndex, long timestamp, int slot) {
        this.key = key;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
        this.timestamp = timestamp;
        this.slot = slot;
    }

    public final KeyedItem withKey(Object key) {
        // key must be non-null; an equal key returns this unchanged instead of a copy.
        if (this.key.equals(key)) {
            return this;
        }
        return new KeyedItem(key, this.groupIndex, this.itemIndex, this.timestamp, this.slot);
    }

    public final boolean hasGroup() {
        return this.groupIndex != -1;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyedItem)) {
            return false;
        }
        KeyedItem item = (KeyedItem) obj;
        return this.key.equals(item.key) && this.groupIndex == item.groupIndex && this.itemIndex == item.itemIndex && this.timestamp == item.timestamp && this.slot == item.slot;
    }

    public final int hashCode() {
        int key = this.key.hashCode();

        // 527 is 17 * 31, so with a key hash of 0 and groupIndex -1 this gives 31 * 527 - 1 =
        // 16336.
        int result = 31 * (527 + key) + this.groupIndex;
        result = 31 * result + this.itemIndex;
        // The cast keeps only the low 32 bits of the timestamp.
        result = 31 * result + (int) this.timestamp;
        return 31 * result + this.slot;
    }
}
