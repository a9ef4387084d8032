/*
 * Immutable Map kept as a flat key/value array plus an open-addressed index table used only for
 * lookups. Maps come from copyOf or readResolve, and both feed pairs through the qw0 builder,
 * whose d() returns the finished map. get probes the index table by linear probing over byte[],
 * short[] or int[] slots, and an all-ones slot marks an empty position. entrySet, keySet and
 * values wrap the same entries array, and every mutator throws UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

public final class ArrayBackedMap implements Map, Serializable {
   /**
    * Has no table and a count of 0, so get falls through the single-entry case and returns null
    * when it sees the null table.
    */
   public static final ArrayBackedMap EMPTY = new ArrayBackedMap(0, null, new Object[0]);
   // Open-addressed table of key indexes into entries; its element type depends on the map's size.
   // It is not serialized, since key hash codes may differ in another run; readResolve rebuilds it.
   public final transient Object hashTable;
   // Keys and values alternate: a key at an even index, its value right after it.
   public final Object[] entries;
   /**
    * Number of key/value pairs; readResolve reads only the first 2*count slots of entries.
    */
   public final int count;

   public ArrayBackedMap(int size, Object hashTable, Object[] entries) {
      this.hashTable = hashTable;
      this.entries = entries;
      this.count = size;
   }

   public static ArrayBackedMap copyOf(Map map) {
      // An ArrayBackedMap is immutable, so it is returned as is; one that also implements
      // SortedMap is rebuilt like any other map.
      if (map instanceof ArrayBackedMap && !(map instanceof SortedMap)) {
         return (ArrayBackedMap) map;
      }
      Iterable entrySet = map.entrySet();
      boolean isCollection = entrySet instanceof Collection;
      // An entry set that is not a Collection gives no size, so 4 is the starting guess.
      int expectedSize = isCollection ? ((Collection) entrySet).size() : 4;
      qw0 builder = new qw0(expectedSize);
      if (isCollection) {
         // Grows the builder's backing array up front so it holds every key and value, e.g. 10
         // entries need 20 slots; l91.e picks the new length from the old length and that need.
         int needed = ((Collection) entrySet).size() * 2;
         Object[] slots = (Object[]) builder.m;
         if (needed > slots.length) {
            builder.m = Arrays.copyOf(slots, l91.e(slots.length, needed));
         }
      }
      for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
         builder.H(entry.getKey(), entry.getValue());
      }
      return builder.d();
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean containsKey(Object key) {
      // A null from get counts as absent, so a key is reported only when its lookup returns a
      // non-null value.
      return this.get(key) != null;
   }

   @Override
   public final boolean containsValue(Object value) {
      int count = this.count;
      Object[] entries = this.entries;
      // Offset 1 makes dr2 walk the odd indexes, which hold the values.
      return new dr2(entries, 1, count).contains(value);
   }

   @Override
   public final Set entrySet() {
      return new br2(this, this.entries, this.count);
   }

   @Override
   public final boolean equals(Object object) {
      return iq1.j(object, this);
   }

   @Override
   public final Object get(Object key) {
      // A null key returns null before any hashing, since key.hashCode() below would throw.
      if (key == null) {
         return null;
      }
      Object[] entries = this.entries;
      // With one pair, the key at index 0 is compared directly and no table is consulted.
      if (this.count == 1) {
         Object firstKey = entries[0];
         Objects.requireNonNull(firstKey);
         if (firstKey.equals(key)) {
            Object firstValue = entries[1];
            Objects.requireNonNull(firstValue);
            return firstValue;
         }
         return null;
      }
      Object ht = this.hashTable;
      // With no table and a count other than 1, as in EMPTY, nothing can match.
      if (ht == null) {
         return null;
      }
      if (ht instanceof byte[]) {
         byte[] table = (byte[]) ht;
         int mask = table.length - 1;
         // The index is masked to the table length on each pass, so probing wraps from the last
         // slot back to slot 0.
         int i = rj2.T(key.hashCode());
         while (true) {
            i &= mask;
            // Slots hold even key indexes into entries and are read unsigned; 255 is an empty slot
            // and ends the probe as a miss.
            int slot = table[i] & 0xff;
            if (slot == 255) {
               return null;
            }
            if (key.equals(entries[slot])) {
               // XOR with 1 turns an even key index into the index of its value, e.g. 6 becomes 7.
               return entries[slot ^ 1];
            }
            // Linear probing: a slot holding another key moves the search to the next slot.
            i++;
         }
      }
      if (ht instanceof short[]) {
         short[] table = (short[]) ht;
         int mask = table.length - 1;
         int i = rj2.T(key.hashCode());
         while (true) {
            i &= mask;
            // Same probe as the byte table, but with 65535 as the empty mark.
            int slot = table[i] & 0xffff;
            if (slot == 65535) {
               return null;
            }
            if (key.equals(entries[slot])) {
               return entries[slot ^ 1];
            }
            i++;
         }
      }
      // Any other table is an int[], which uses -1 as the empty mark.
      int[] table = (int[]) ht;
      int mask = table.length - 1;
      int i = rj2.T(key.hashCode());
      while (true) {
         i &= mask;
         int slot = table[i];
         if (slot == -1) {
            return null;
         }
         if (key.equals(entries[slot])) {
            return entries[slot ^ 1];
         }
         i++;
      }
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      Object value = get(key);
      if (value != null) {
         return value;
      }
      return defaultValue;
   }

   @Override
   public final int hashCode() {
      // The hash is computed over the entry-set view, so it depends only on the pairs.
      return jq1.s(new br2(this, this.entries, this.count));
   }

   @Override
   public final boolean isEmpty() {
      return size() == 0;
   }

   @Override
   public final Set keySet() {
      int count = this.count;
      Object[] entries = this.entries;
      dr2 keys = new dr2(entries, 0, count);
      return new cr2(this, keys);
   }

   @Override
   public final Object put(Object key, Object value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void putAll(Map map) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object remove(Object key) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final int size() {
      return this.count;
   }

   @Override
   public final String toString() {
      return iq1.z(this);
   }

   @Override
   public final Collection values() {
      int count = this.count;
      Object[] entries = this.entries;
      return new dr2(entries, 1, count);
   }

   /**
    * Serialization restores only count and entries, and the map returned here replaces the
    * deserialized object; pair i is read from indexes 2*i and 2*i+1, e.g. pair 3 from 6 and 7.
    */
   private Object readResolve() {
      // The serialized entries are put through the builder again, which rebuilds the hash table.
      qw0 builder = new qw0(this.count);
      for (int i = 0; i < this.count; i++) {
         builder.H(this.entries[2 * i], this.entries[2 * i + 1]);
      }
      return builder.d();
   }
}
