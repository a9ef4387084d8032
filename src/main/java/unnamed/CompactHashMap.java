/*
 * Implements a hash map over three parallel arrays, keys, values and entries, kept dense in slots
 * 0 to size-1, plus a bucket table that is a byte, short or int array of 1-based entry indices,
 * where 0 marks an empty bucket. Each entries word packs the hash bits above the mask together
 * with the 1-based index of the next entry in its chain, held in the bits under the mask. The low
 * five bits of metadata give the table's bit count, and each change adds 32 to the bits above
 * them; while nothing is allocated, metadata holds the expected entry count instead. Once one
 * chain grows too long, table becomes a LinkedHashMap, and the lookup and update methods forward
 * to it until clear.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CompactHashMap implements Map, Serializable {
    /**
     * Returned by removeEntry when the key is absent, so that a stored null value can be told
     * apart from a missing key.
     */
    public static final Object ABSENT = new Object();
    /**
     * While table is null, put reads this as the expected entry count; clear in delegate mode and
     * readObject set it to a count clamped to [3, 1073741823].
     */
    public transient int metadata;
    /**
     * Null until the first put, which is what isUninitialized tests; otherwise it holds either the
     * bucket array or the delegate map.
     */
    public transient Object table;
    public transient Object[] keys;
    public transient Object[] values;
    /**
     * Number of used slots in the arrays; ignored in delegate mode, where size() asks the
     * delegate.
     */
    public transient int size;
    public transient int[] entries;

    /**
     * Returns the table only when it has been replaced by a delegate map, and null while it is a
     * bucket array or unallocated.
     */
    public final Map getDelegateMap() {
        Object obj = this.table;
        if (obj instanceof Map) {
            return (Map) obj;
        }
        return null;
    }

    /**
     * Hashes the key, reads the bucket head, then walks the chain through the low bits of each
     * entries word, comparing the stored high hash bits first so that Objects.equals runs only on
     * likely matches. Returns the dense slot index, or -1. Example: with mask 15 and hash 0x35,
     * the walk starts at bucket 5 and accepts only words whose bits above 15 equal 0x30. Callers
     * must rule out delegate mode first, because getEntries throws on null arrays.
     */
    public final int indexOf(Object key) {
        if (isUninitialized()) {
            return -1;
        }
        int hash = Items.smearedHash(key);
        int mask = mask();

        Object table = this.table;
        Objects.requireNonNull(table);
        int tableIndex = MathUtils.tableGet(hash & mask, table);
        if (tableIndex == 0) {
            return -1;
        }
        int hashPrefix = ~mask;
        int hashSuffix = hash & hashPrefix;
        do {
            int entryIndex = tableIndex - 1;
            int entry = getEntries()[entryIndex];
            if ((entry & hashPrefix) == hashSuffix
                    && Objects.equals(key, getKeys()[entryIndex])) {
                return entryIndex;
            }
            tableIndex = entry & mask;
        } while (tableIndex != 0);
        return -1;
    }

    @Override
    public void clear() {
        if (isUninitialized()) {
            return;
        }
        metadata += 32;
        Map delegateMap = getDelegateMap();
        if (delegateMap != null) {
            // Sizes the next allocation to the delegate's current size, at least 3; setting table
            // to null makes the next put allocate fresh arrays and leave delegate mode.
            metadata = Math.min(Math.max(size(), 3), 1073741823);

            delegateMap.clear();
            this.table = null;
            size = 0;
        } else {
            // Only slots below size hold data, so clearing them and zeroing the whole table resets
            // the map and keeps the allocated capacity.
            Arrays.fill(getKeys(), 0, size, null);
            Arrays.fill(getValues(), 0, size, null);
            Object table = this.table;
            Objects.requireNonNull(table);
            // The table can be any of three primitive array types, and each one needs its own
            // fill.
            if (table instanceof byte[]) {
                Arrays.fill((byte[]) table, (byte) 0);
            }
            else if (table instanceof short[]) {
                Arrays.fill((short[]) table, (short) 0);
            }
            else {
                Arrays.fill((int[]) table, 0);
            }
            Arrays.fill(getEntries(), 0, size, 0);
            size = 0;
        }

    }

    @Override
    public String toString() {
        return CoroutineUtils.mapToString(this);
    }

    @Override
    public boolean containsKey(Object key) {
        Map delegateMap = getDelegateMap();
        if (delegateMap != null) {
            return delegateMap.containsKey(key);
        }
        return indexOf(key) != -1;
    }

    @Override
    public boolean containsValue(Object value) {
        Map delegateMap = getDelegateMap();
        if (delegateMap != null) {
            return delegateMap.containsValue(value);
        }
        // Linear scan over the dense slots, since values are not indexed.
        for (int i = 0; i < size; i++) {
            if (Objects.equals(value, getValues()[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Set entrySet() {
        return new MapSetView(this, 0);
    }

    @Override
    public boolean equals(Object object) {
        return CoroutineUtils.mapEquals(object, this);
    }

    @Override
    public int hashCode() {
        return new MapSetView(this, 0).hashCode();
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Set keySet() {
        return new MapSetView(this, 1);
    }

    /**
     * Allocates storage on first use and forwards to the delegate if there is one. Otherwise it
     * either replaces the value of a matching key in place, or appends a new entry at slot size
     * and links it at the tail of its bucket's chain. Returns the previous value, or null for a
     * new key.
     */
    @Override
    public Object put(Object key, Object value) {
        if (isUninitialized()) {
            if (!isUninitialized()) {
                Assert.illegalState("Arrays already allocated");
                return null;
            } else {
                // The unallocated metadata is the expected entry count. Example: metadata 3 gives
                // buckets 4, already a power of two, so the table has 4 buckets (mask 3) and the
                // arrays have length 3; metadata 5 gives buckets 6, which rounds up to an 8-bucket
                // table.
                int metadata = this.metadata;
                int buckets = Math.max(metadata + 1, 2);
                int expSize = Integer.highestOneBit(buckets);
                if (buckets > (int) (expSize * 1.0D)) {
                    expSize <<= 1;
                    if (expSize <= 0) {
                        expSize = 1073741824;
                    }
                }
                int allocSize = Math.max(4, expSize);
                this.table = MathUtils.createTable(allocSize);
                // Stores log2 of allocSize in the low five bits of metadata; for allocSize 4 that
                // is 32 minus the 30 leading zeros of 3, which is 2.
                int leadingZeros = 32 - Integer.numberOfLeadingZeros(allocSize - 1);
                this.metadata = MathUtils.maskCombine(this.metadata, leadingZeros, 31);
                // Uses the local copy of the expected count, because this.metadata now carries the
                // table bits.
                this.entries = new int[metadata];
                this.keys = new Object[metadata];
                this.values = new Object[metadata];
            }
        }

        Map delegateMap = getDelegateMap();
        if (delegateMap != null) {
            return delegateMap.put(key, value);
        }

        int[] entries = getEntries();
        Object[] keys = getKeys();
        Object[] values = getValues();
        int newSize = this.size + 1;
        int hash = Items.smearedHash(key);
        int mask = mask();
        int tableIndex = hash & mask;
        Object table = this.table;
        Objects.requireNonNull(table);
        int next = MathUtils.tableGet(tableIndex, table);
        // Holds the slot index of the last entry visited, which is the chain tail once the loop
        // ends without a match.
        int expectedModCount = 0;
        if (next == 0) {
            // The table grows before there is more than one entry per bucket: fourfold while the
            // mask is under 32, twofold after that; resizeTable also links the new entry. Example:
            // mask 3 with 3 entries stored gives newSize 4, so the new table has 16 buckets and
            // mask 15.
            if (newSize > mask) {
                mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, this.size);
            } else {
                Object table2 = this.table;
                Objects.requireNonNull(table2);
                // Empty bucket: its head points straight at the new entry's 1-based index, which
                // is newSize.
                MathUtils.tableSet(tableIndex, table2, newSize);
            }
        } else {
            int hashPrefix = ~mask;
            int hashSuffix = hash & hashPrefix;
            int collisions = 0;
            int entry;
            do {
                expectedModCount = next - 1;
                entry = entries[expectedModCount];
                // Existing key: the value is overwritten in place, and size, metadata and the
                // chain stay unchanged.
                if ((entry & hashPrefix) == hashSuffix && Objects.equals(key, keys[expectedModCount])) {
                    Object old = values[expectedModCount];
                    values[expectedModCount] = value;
                    return old;
                }
                next = entry & mask;
                collisions++;
            } while (next != 0);
            // The chain held nine or more entries before this key.
            if (collisions >= 9) {
                // Too many collisions in one bucket: move everything into a LinkedHashMap delegate.
                int capacity = mask() + 1;
                Map newDelegate = new LinkedHashMap(capacity, 1.0F);

                // Copies the slots in order, so the delegate iterates in insertion order.
                int i = isEmpty() ? -1 : 0;
                while (i >= 0) {
                    newDelegate.put(getKeys()[i], getValues()[i]);
                    i++;
                    if (i >= this.size) {
                        i = -1;
                    }
                }

                // Nulling the arrays makes getDelegateMap take over in every forwarding method;
                // the key being inserted goes straight into the delegate.
                this.table = newDelegate;
                this.entries = null;
                this.keys = null;
                this.values = null;
                this.metadata += 32;
                return newDelegate.put(key, value);
            } else if (newSize > mask) {
                mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, this.size);
            } else {
                // Links the old tail to the new entry by writing newSize into its low bits and
                // keeps its stored hash bits.
                entries[expectedModCount] = MathUtils.maskCombine(entry, newSize, mask);
            }
        }

        // Grows the dense arrays by about half, forced odd and capped at 1073741823. Example:
        // length 3 grows to 5, 5 grows to 7, and 0 grows to 1.
        int entriesSize = getEntries().length;
        if (newSize > entriesSize) {
            int newCapacity = Math.min(1073741823,
                    (entriesSize + Math.max(1, entriesSize >>> 1)) | 1);
            if (newCapacity != entriesSize) {
                this.entries = Arrays.copyOf(getEntries(), newCapacity);
                this.keys = Arrays.copyOf(getKeys(), newCapacity);
                this.values = Arrays.copyOf(getValues(), newCapacity);
            }
        }
        // The new entry is the chain tail, so its next index is 0; if the table was resized, mask
        // is already the new one, which keeps the stored hash bits consistent with the table.
        int newEntry = MathUtils.maskCombine(hash, 0, mask);
        getEntries()[this.size] = newEntry;
        getKeys()[this.size] = key;
        getValues()[this.size] = value;
        this.size = newSize;
        this.metadata += 32;
        return null;
    }

    public final boolean isUninitialized() {
        return table == null;
    }

    /**
     * Example: table bits 4 in the low five bits of metadata give mask 15.
     */
    public final int mask() {
        return (1 << (metadata & 0x1f)) - 1;
    }

    /**
     * This getter and the two below throw NullPointerException before allocation or in delegate
     * mode.
     */
    public final int[] getEntries() {
        int[] entries = this.entries;
        Objects.requireNonNull(entries);
        return entries;
    }

    public final Object[] getKeys() {
        Object[] keys = this.keys;
        Objects.requireNonNull(keys);
        return keys;
    }

    public final Object[] getValues() {
        Object[] values = this.values;
        Objects.requireNonNull(values);
        return values;
    }

    /**
     * Inserts one pair at a time through put, so the table can resize or switch to a delegate
     * partway through.
     */
    @Override
    public void putAll(Map m) {
        for (Map.Entry<?, ?> e : ((Map<?, ?>) m).entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    /**
     * Rehashes all entries into a new key table of the given size and returns the new mask value.
     * The size of the entry array stays the same.
     */
    public final int resizeTable(int mask, int targetSize, int rawHash, int outSize) {
        Object newTable = MathUtils.createTable(targetSize);
        int newMask = targetSize - 1;
        // Seeds the bucket of the entry about to be appended at slot outSize; the relinking below
        // pushes old entries in front of it, so it ends up at the chain tail, as put expects.
        if (outSize != 0) {
            MathUtils.tableSet(rawHash & newMask, newTable, outSize + 1);
        }
        Object oldTable = this.table;
        Objects.requireNonNull(oldTable);
        int[] entries = getEntries();
        for (int oldMaskedHash = 0; oldMaskedHash <= mask; oldMaskedHash++) {
            int oldNext = MathUtils.tableGet(oldMaskedHash, oldTable);
            while (oldNext != 0) {
                int entryIndex = oldNext - 1;
                int oldEntry = entries[entryIndex];
                // Rebuilds the full hash from the stored high bits and the old bucket number,
                // which equals the low bits; newMask only adds bits above mask, so the new bucket
                // follows. Example: stored 0x30 in old bucket 5 gives hash 0x35, and with newMask
                // 63 the new bucket is 0x35.
                int oldHash = oldEntry & ~mask;
                int newHash = oldHash | oldMaskedHash;
                int newMaskedHash = newHash & newMask;
                int newNext = MathUtils.tableGet(newMaskedHash, newTable);
                // Pushes this entry onto the head of its new chain, and the previous head becomes
                // its next.
                MathUtils.tableSet(newMaskedHash, newTable, oldNext);
                int newEntry = MathUtils.maskCombine(newHash, newNext, newMask);
                entries[entryIndex] = newEntry;
                // Takes the old next link from the saved word, because entries[entryIndex] was
                // just overwritten.
                oldNext = oldEntry & mask;
            }
        }
        this.table = newTable;
        // Records the new bit count; newMask 15, for example, gives 4.
        int bitsUsed = 32 - Integer.numberOfLeadingZeros(newMask);
        metadata = MathUtils.maskCombine(metadata, bitsUsed, 31);
        return newMask;
    }

    @Override
    public Object get(Object key) {
        Map delegateMap = getDelegateMap();
        if (delegateMap != null) {
            return delegateMap.get(key);
        }
        // A null return means either a missing key or a stored null.
        int index = indexOf(key);
        if (index == -1) {
            return null;
        }
        return getValues()[index];
    }

    @Override
    public Object remove(Object key) {
        Map delegateMap = getDelegateMap();
        if (delegateMap != null) {
            return delegateMap.remove(key);
        }
        Object old = removeEntry(key);
        return (old == ABSENT) ? null : old;
    }

    /**
     * MathUtils.findAndRemove unlinks the key from its chain and reports its slot, or -1;
     * moveLastEntry then fills that slot so the arrays stay dense.
     */
    public final Object removeEntry(Object key) {
        if (isUninitialized()) {
            return ABSENT;
        }
        int mask = mask();
        Object table = this.table;
        Objects.requireNonNull(table);
        int index =
                MathUtils.findAndRemove(
                        key,
                        /* value= */ null,
                        mask,
                        table,
                        getEntries(),
                        getKeys(),
                        /* values= */ null);
        if (index == -1) {
            return ABSENT;
        }
        Object oldValue = getValues()[index];

        // Must run before size is decremented, because moveLastEntry takes size()-1 as the last
        // slot.
        moveLastEntry(index, mask);
        size--;
        metadata += 32;
        return oldValue;
    }

    /**
     * Moves the last slot's entry into dstIndex and redirects the one link that pointed at it,
     * either the bucket head or a predecessor's next bits, to dstIndex+1. Example: with size 5,
     * removing slot 1 moves slot 4 there and rewrites the link holding 5 to 2. When dstIndex is
     * itself the last slot, it only clears that slot.
     */
    public final void moveLastEntry(int dstIndex, int mask) {
        Object table = this.table;
        Objects.requireNonNull(table);
        int[] entries = getEntries();
        Object[] keys = getKeys();
        Object[] values = getValues();
        int srcIndex = size() - 1;
        if (dstIndex < srcIndex) {
            Object key = keys[srcIndex];
            keys[dstIndex] = key;
            values[dstIndex] = values[srcIndex];
            keys[srcIndex] = null;
            values[srcIndex] = null;

            int movedEntry = entries[srcIndex];
            entries[dstIndex] = movedEntry;
            entries[srcIndex] = 0;
            // Recomputes the moved key's bucket from its hash, since the stored word keeps only
            // the high bits.
            int movedHash = Items.smearedHash(key) & mask;
            int movedNext = MathUtils.tableGet(movedHash, table);
            if (movedNext == srcIndex + 1) {
                MathUtils.tableSet(movedHash, table, dstIndex + 1);
            } else {
                // Walks the chain until it reaches the moved entry's predecessor; the moved entry
                // is on this chain, so the loop ends.
                while (true) {
                    int entryIndex = movedNext - 1;
                    int entry = entries[entryIndex];
                    int next = entry & mask;
                    if (next == srcIndex + 1) {
                        entries[entryIndex] = MathUtils.maskCombine(entry, dstIndex + 1, mask);
                        break;
                    }
                    movedNext = next;
                }
            }
        } else {
            keys[dstIndex] = null;
            values[dstIndex] = null;
            entries[dstIndex] = 0;
        }
    }

    @Override
    public int size() {
        Map delegateMap = getDelegateMap();
        return (delegateMap != null) ? delegateMap.size() : size;
    }

    @Override
    public Collection values() {
        return new MapCollectionView(1, this);
    }

    /**
     * All fields are transient, so the stream holds the size followed by key and value pairs in
     * iteration order, either the delegate's order or slot order.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeInt(size());
        Map delegateMap = getDelegateMap();
        if (delegateMap != null) {
            for (Object o : delegateMap.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                stream.writeObject(e.getKey());
                stream.writeObject(e.getValue());
            }
        } else {
            for (int i = 0; i < size; i++) {
                stream.writeObject(getKeys()[i]);
                stream.writeObject(getValues()[i]);
            }
        }
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        int count = stream.readInt();
        // Sizes the first put's allocation to the count read, at least 3, then rebuilds through
        // put, so the hash layout is recomputed rather than restored.
        metadata = Math.min(Math.max(count, 3), 1073741823);
        for (int i = 0; i < count; i++) {
            Object key = stream.readObject();
            Object value = stream.readObject();
            put(key, value);
        }
    }
}
