/*
 * Maps object keys to primitive floats by open addressing, with keys and values in parallel arrays
 * and one control byte per slot packed eight to a long. A key's mixed hash gives a 7-bit tag,
 * stored in the slot's control byte, and a probe start. Lookups read eight control bytes at once
 * from any slot and compare the tag against all of them. put overwrites a matching key or claims a
 * free slot, first rehashing in place or growing once growthLeft runs out. equals, hashCode and
 * toString visit only slots whose byte is below 128.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.NoSuchElementException;

public final class ObjectFloatMap {
    /**
     * Occupied slots hold their tag (0 to 127). The array extends past the slots so that reading
     * eight bytes from any slot stays in bounds.
     */
    public long[] control = EmptyArrays.EMPTY_LONGS;
    /**
     * Counts the inserts that may still take a never-used slot before put must rehash or grow;
     * reusing a slot whose byte is 254 doesn't consume it.
     */
    public int growthLeft;
    public Object[] keys;
    /**
     * Holds the slot capacity set by allocate and is ANDed with probe positions to wrap them.
     */
    public int mask;
    public int size;
    public float[] values;

    public ObjectFloatMap(int initialCapacity) {
        Object[] objArr = Streams.EMPTY_OBJECTS;
        this.keys = objArr;
        this.values = FloatArrayDefaults.emptyFloats;
        // Negative capacities fail before anything is allocated.
        if (initialCapacity < 0) {
            Assert.fail("Capacity must be a positive value.");
            throw null;
        }
        allocate(HashCommon.arraySize(initialCapacity));
    }

    // Returns the first empty or deleted slot on the probe sequence of the given hash
    public final int findEmptySlot(int hash) {
        int mask = this.mask;
        int index = hash & mask;
        int probeStep = 0;
        while (true) {
            long[] control = this.control;
            int wordIndex = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[wordIndex] >>> shift;
            // Joins the high bytes of this word with the low bytes of the next, so a window can
            // start at any slot. When shift is 0 the mask term is 0 and drops the next word; Java
            // would treat a shift by 64 as a shift by 0 and keep that word whole.
            long group = ((control[wordIndex + 1] << (64 - shift)) & (-(long) shift >> 63)) | low;
            long maskedWord = group & (~group << 7) & (-9187201950435737472L);
            if (maskedWord != 0) {
                // The lowest flagged bit picks the first qualifying byte, and dividing its bit
                // position by 8 gives the offset. For example, bit 23 gives offset 2, so the slot
                // is index+2, wrapped.
                return (index + (Long.numberOfTrailingZeros(maskedWord) >> 3)) & mask;
            }
            probeStep += 8;
            // Each miss moves the window further than the last: 8, then 16, then 24 slots on,
            // wrapped by mask.
            index = (index + probeStep) & mask;
        }
    }

    public final int indexOf(Object key) {
        int probeStep = 0;
        // indexOf accepts a null key, hashing it to 0.
        int hash = (key != null ? key.hashCode() : 0) * (-862048943);
        int spread = hash ^ (hash << 16);
        // The low 7 bits become the tag, so tags run 0 to 127 and never equal the control values
        // 128, 254 or 255. The upper 25 bits choose the first probe position.
        int tag = spread & 127;
        int mask = this.mask;
        int probe = spread >>> 7;
        while (true) {
            int slotIndex = probe & mask;
            long[] control = this.control;
            int wordIndex = slotIndex >> 3;
            int shift = (slotIndex & 7) << 3;
            long low = control[wordIndex] >>> shift;
            long word = ((control[wordIndex + 1] << (64 - shift)) & (-(long) shift >> 63)) | low;
            long compareMask = (tag * 72340172838076673L) ^ word;
            // Compares the tag against all eight bytes of the window at once. Each flagged byte is
            // only a candidate whose key is checked with areEqual, and clearing the lowest flag
            // moves on to the next candidate.
            for (long matchingSlots = (~compareMask) & (compareMask - 72340172838076673L) & (-9187201950435737472L); matchingSlots != 0; matchingSlots &= matchingSlots - 1) {
                int index = ((Long.numberOfTrailingZeros(matchingSlots) >> 3) + slotIndex) & mask;
                if (Intrinsics.areEqual(this.keys[index], key)) {
                    return index;
                }
            }
            // Returns -1 once the window contains an unused slot, because put places a key no
            // later than the first free slot on its probe path.
            if ((word & (~word << 6) & (-9187201950435737472L)) != 0) {
                return -1;
            }
            probeStep += 8;
            probe = slotIndex + probeStep;
        }
    }

    public final float get(Object key) {
        int index = indexOf(key);
        // An absent key throws NoSuchElementException; there is no default value.
        if (index < 0) {
            throw new NoSuchElementException("There is no key " + key + " in the map");
        }
        return this.values[index];
    }

    public final void allocate(int newCapacity) {
        // Positive requests are raised to at least 7; zero or less gives capacity 0.
        int capacity = newCapacity > 0 ? Math.max(7, HashCommon.nextPowerOfTwo(newCapacity)) : 0;
        this.mask = capacity;
        long[] control;
        if (capacity == 0) {
            control = EmptyArrays.EMPTY_LONGS;
        } else {
            // The long count is capacity+15 rounded down to a multiple of 8, divided by 8.
            // Capacity 7 gives 2 longs and 15 gives 3, leaving room for the slots, one extra byte
            // and a trailing copy of the first group.
            int length = ((capacity + 15) & ~7) >> 3;
            control = new long[length];
            Arrays.fill(control, 0, length, -9187201950435737472L);
        }
        this.control = control;
        int i2 = capacity >> 3;
        long trailingMetadata = 255L << ((capacity & 7) << 3);
        // Writes 255 into the byte at index capacity, just past the last slot; capacity 7 sets
        // byte 7 of word 0. Since 255 is neither a tag nor 128 or 254, probes never match or claim
        // it.
        control[i2] = (control[i2] & ~trailingMetadata) | trailingMetadata;
        // size is kept, so growing subtracts the existing entries from the new budget.
        this.growthLeft = HashCommon.maxFill(this.mask) - this.size;
        this.keys = new Object[capacity];
        this.values = new float[capacity];
    }

    public final void put(ErrorChecker key, float value) {
        // Unlike indexOf, this calls hashCode directly, so key must not be null.
        int hash = key.hashCode() * (-862048943);
        int spread = hash ^ (hash << 16);
        int probeHash = spread >>> 7;
        int tag = spread & 127;
        int mask = this.mask;
        int slotIndex = probeHash & mask;
        int probeStep = 0;
        while (true) {
            long[] control = this.control;
            int wordIndex = slotIndex >> 3;
            int shift = (slotIndex & 7) << 3;
            long low = control[wordIndex] >>> shift;
            long word = ((-(long) shift >> 63) & (control[wordIndex + 1] << (64 - shift))) | low;
            long tagBits = tag;
            long compareMask = word ^ (tagBits * 72340172838076673L);
            long matchingSlots = (compareMask - 72340172838076673L) & (~compareMask) & (-9187201950435737472L);
            while (true) {
                int index;
                if (matchingSlots != 0) {
                    index = ((Long.numberOfTrailingZeros(matchingSlots) >> 3) + slotIndex) & mask;
                    if (!Intrinsics.areEqual(this.keys[index], key)) {
                        // A tag match with a different key is skipped by clearing its flag.
                        matchingSlots &= matchingSlots - 1;
                        continue;
                    }
                } else {
                    // A window with no unused slot means the key may still lie further along, so
                    // probing continues.
                    if ((word & (~word << 6) & (-9187201950435737472L)) == 0) {
                        probeStep += 8;
                        slotIndex = (slotIndex + probeStep) & mask;
                        break;
                    }
                    // The key is absent, so the new entry takes the earliest reusable slot on its
                    // probe path, which may lie in an earlier window than this one.
                    int target = findEmptySlot(probeHash);
                    // Room is needed only when the budget is spent and the chosen slot's byte
                    // isn't 254; a 254 slot can be reused without taking from growthLeft.
                    if (this.growthLeft == 0 && ((this.control[target >> 3] >> ((target & 7) << 3)) & 255L) != 254L) {
                        int currentMask = this.mask;
                        // Rehashes in place when mask is over 8 and size is at most 25/32 of mask.
                        // Mask 127 with size 99 gives 3168 <= 3175, so deleted slots are
                        // reclaimed; size 100 gives 3200 and the table grows instead.
                        if (currentMask > 8 && Long.compareUnsigned(this.size * 32L, currentMask * 25L) <= 0) {
                            // Rehash in place to reclaim deleted slots
                            long[] ctrl = this.control;
                            int cap = this.mask;
                            Object[] keyArr = this.keys;
                            float[] valueArr = this.values;
                            int groupCount = (cap + 7) >> 3;
                            for (int group = 0; group < groupCount; group++) {
                                long full = ctrl[group] & (-9187201950435737472L);
                                // Every occupied byte (below 128) becomes 254 and every other byte
                                // becomes 128. Now 254 marks entries still to be placed and 128
                                // marks free slots.
                                ctrl[group] = 0xfefefefefefefefeL & ((~full) + (full >>> 7));
                            }
                            int lastIndex = ArrayHelpers.lastIndex(ctrl);
                            int beforeLast = lastIndex - 1;
                            // Restores 255 at the byte after the last slot and refreshes the
                            // trailing copy of the first group.
                            ctrl[beforeLast] = (ctrl[beforeLast] & 0xffffffffffffffL) | 0xff00000000000000L;
                            ctrl[lastIndex] = ctrl[0];
                            int slot = 0;
                            while (slot != cap) {
                                int slotWord = slot >> 3;
                                long slotBits = ctrl[slotWord];
                                int slotShift = (slot & 7) << 3;
                                long slotMeta = (slotBits >> slotShift) & 255L;
                                // Only bytes still at 254 hold entries that remain unplaced.
                                if (slotMeta == 128L || slotMeta != 254L) {
                                    slot++;
                                    continue;
                                }
                                Object entryKey = keyArr[slot];
                                int entryHash = (entryKey != null ? entryKey.hashCode() : 0) * (-862048943);
                                int entrySpread = entryHash ^ (entryHash << 16);
                                int entryProbe = entrySpread >>> 7;
                                int dest = findEmptySlot(entryProbe);
                                int probeStart = entryProbe & cap;
                                // If the best free slot lies in the same eight-slot window as the
                                // current slot, both counted from the entry's probe start, the
                                // entry stays put and only its tag is rewritten.
                                if (((dest - probeStart) & cap) / 8 == ((slot - probeStart) & cap) / 8) {
                                    ctrl[slotWord] = ((long) (entrySpread & 127) << slotShift) | (ctrl[slotWord] & ~(255L << slotShift));
                                    ctrl[ctrl.length - 1] = (ctrl[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                    slot++;
                                    continue;
                                }
                                int destWord = dest >> 3;
                                long destBits = ctrl[destWord];
                                int destShift = (dest & 7) << 3;
                                // A free destination takes the entry outright, and the vacated
                                // slot becomes 128.
                                if (((destBits >> destShift) & 255L) == 128L) {
                                    ctrl[destWord] = (~(255L << destShift) & destBits) | ((long) (entrySpread & 127) << destShift);
                                    ctrl[slotWord] = (ctrl[slotWord] & ~(255L << slotShift)) | (128L << slotShift);
                                    keyArr[dest] = keyArr[slot];
                                    keyArr[slot] = null;
                                    valueArr[dest] = valueArr[slot];
                                    valueArr[slot] = 0.0F;
                                } else {
                                    ctrl[destWord] = ((long) (entrySpread & 127) << destShift) | (~(255L << destShift) & destBits);
                                    Object tmpKey = keyArr[dest];
                                    keyArr[dest] = keyArr[slot];
                                    keyArr[slot] = tmpKey;
                                    float tmpValue = valueArr[dest];
                                    valueArr[dest] = valueArr[slot];
                                    valueArr[slot] = tmpValue;
                                    // The destination held another unplaced entry, which now sits
                                    // at slot. Decrementing here, then incrementing below,
                                    // processes the same index again.
                                    slot--;
                                }
                                ctrl[ctrl.length - 1] = (ctrl[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                slot++;
                            }
                            // Recomputed from the current size, since the deleted slots are free
                            // again.
                            this.growthLeft = HashCommon.maxFill(this.mask) - this.size;
                        } else {
                            // Grow and reinsert every entry
                            int newCapacity = HashCommon.nextCapacity(this.mask);
                            long[] oldControl = this.control;
                            Object[] oldKeys = this.keys;
                            float[] oldValues = this.values;
                            int oldMask = this.mask;
                            // The old arrays are kept in locals because allocate replaces the
                            // fields, and findEmptySlot then probes the new table.
                            allocate(newCapacity);
                            long[] newControl = this.control;
                            Object[] newKeys = this.keys;
                            float[] newValues = this.values;
                            int newMask = this.mask;
                            for (int j = 0; j < oldMask; j++) {
                                // Bytes below 128 mark occupied slots. No key comparison is needed
                                // because the keys are already distinct.
                                if (((oldControl[j >> 3] >> ((j & 7) << 3)) & 255L) < 128L) {
                                    Object entryKey = oldKeys[j];
                                    int entryHash = (entryKey != null ? entryKey.hashCode() : 0) * (-862048943);
                                    int entrySpread = entryHash ^ (entryHash << 16);
                                    int dest = findEmptySlot(entrySpread >>> 7);
                                    int destWord = dest >> 3;
                                    int destShift = (dest & 7) << 3;
                                    newControl[(((dest - 7) & newMask) + (newMask & 7)) >> 3] = newControl[destWord] = (newControl[destWord] & ~(255L << destShift))
                                            | ((long) (entrySpread & 127) << destShift);
                                    newKeys[dest] = entryKey;
                                    newValues[dest] = oldValues[j];
                                }
                            }
                        }
                        // Searches again because rehashing or growing moved the slots.
                        target = findEmptySlot(probeHash);
                    }
                    this.size++;
                    int remaining = this.growthLeft;
                    long[] targetControl = this.control;
                    int targetWord = target >> 3;
                    long targetBits = targetControl[targetWord];
                    int targetShift = (target & 7) << 3;
                    // Only a 128 slot consumes budget; taking a 254 slot leaves growthLeft
                    // unchanged.
                    this.growthLeft = remaining - (((targetBits >> targetShift) & 255L) == 128L ? 1 : 0);
                    int finalMask = this.mask;
                    // The tag is mirrored into the cloned group at the end of the control array
                    targetControl[(((target - 7) & finalMask) + (finalMask & 7)) >> 3] = targetControl[targetWord] = (targetBits & ~(255L << targetShift)) | (tagBits << targetShift);
                    index = ~target;
                }
                // A new slot arrives as ~target and is flipped back here; an existing key's slot
                // is already non-negative.
                if (index < 0) {
                    index = ~index;
                }
                this.keys[index] = key;
                this.values[index] = value;
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ObjectFloatMap)) {
            return false;
        }
        ObjectFloatMap that = (ObjectFloatMap) other;
        // With equal sizes, a one-way check is enough: every entry here must exist in other with
        // the same value.
        if (that.size != this.size) {
            return false;
        }
        Object[] objArr = this.keys;
        float[] thisValues = this.values;
        long[] jArr = this.control;
        int lastGroup = jArr.length - 2;
        if (lastGroup >= 0) {
            int i = 0;
            while (true) {
                long metadata = jArr[i];
                // Skips words whose bit test shows they hold no entry, without scanning byte by
                // byte.
                if (((~metadata << 7) & metadata & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Every word but the last scans 8 bytes and the last scans 7. Below lastGroup,
                    // ~(i - lastGroup) is non-negative and the shift yields 0; at lastGroup it
                    // yields 1. With 2 control longs, lastGroup is 0 and only bytes 0 to 6 are
                    // checked.
                    int groupSize = 8 - (~(i - lastGroup) >>> 31);
                    for (int j = 0; j < groupSize; j++) {
                        // metadata shifts right by 8 after each byte, so its low byte is always
                        // slot j's control byte.
                        if ((255 & metadata) < 128) {
                            int index = (i << 3) + j;
                            Object key = objArr[index];
                            float value = thisValues[index];
                            int slot = that.indexOf(key);
                            if (slot < 0 || value != that.values[slot]) {
                                return false;
                            }
                        }
                        metadata >>= 8;
                    }
                    if (groupSize != 8) {
                        return true;
                    }
                }
                if (i == lastGroup) {
                    return true;
                }
                i++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = this.keys;
        float[] thisValues = this.values;
        long[] jArr = this.control;
        int lastGroup = jArr.length - 2;
        if (lastGroup >= 0) {
            int i = 0;
            int result = 0;
            while (true) {
                long metadata = jArr[i];
                if (((~metadata << 7) & metadata & (-9187201950435737472L)) != -9187201950435737472L) {
                    int groupSize = 8 - (~(i - lastGroup) >>> 31);
                    for (int j = 0; j < groupSize; j++) {
                        if ((255 & metadata) < 128) {
                            int index = (i << 3) + j;
                            Object key = objArr[index];
                            float value = thisValues[index];
                            int current = key != null ? key.hashCode() : 0;
                            // Summing per-entry terms makes the result independent of slot order,
                            // so the same entries give the same hash whatever the insertion
                            // history.
                            result += Float.hashCode(value) ^ current;
                        }
                        metadata >>= 8;
                    }
                    if (groupSize != 8) {
                        return result;
                    }
                }
                if (i == lastGroup) {
                    return result;
                }
                i++;
            }
        }
        // A control array shorter than 2 longs hashes to 0.
        return 0;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder("{");
        Object[] objArr = this.keys;
        float[] thisValues = this.values;
        long[] jArr = this.control;
        int lastGroup = jArr.length - 2;
        if (lastGroup >= 0) {
            int i2 = 0;
            int i = 0;
            while (true) {
                long metadata = jArr[i2];
                if (((~metadata << 7) & metadata & (-9187201950435737472L)) != -9187201950435737472L) {
                    int groupSize = 8 - (~(i2 - lastGroup) >>> 31);
                    for (int j = 0; j < groupSize; j++) {
                        if ((255 & metadata) < 128) {
                            int index = (i2 << 3) + j;
                            Object key = objArr[index];
                            float value = thisValues[index];
                            if (key == this) {
                                // A map holding itself as a key prints (this) instead of recursing
                                // into its own toString.
                                key = "(this)";
                            }
                            builder.append(key);
                            builder.append("=");
                            builder.append(value);
                            i++;
                            // The count of printed entries decides whether a separator follows, so
                            // the output has no trailing comma.
                            if (i < this.size) {
                                builder.append(", ");
                            }
                        }
                        metadata >>= 8;
                    }
                    if (groupSize != 8) {
                        break;
                    }
                }
                if (i2 == lastGroup) {
                    break;
                }
                i2++;
            }
        }
        return builder.append('}').toString();
    }
}
