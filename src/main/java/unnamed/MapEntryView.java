/*
 * Presents a CountedMap as a set that reads and writes the map directly: size, contains, remove
 * and clear all go to the map, so changes in either show in the other. add always throws. The
 * entry view iterates with an EntryIterator, and the key view uses a CompositeIterator over eight
 * PairArrayIterator slots.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

// kind 0 views the map's entries, any other kind its keys.
public final class MapEntryView extends CountedSet {
    public final int kind;
    public final CountedMap map;

    public MapEntryView(int i, CountedMap countedMap) {
        this.kind = i;
        this.map = countedMap;
    }

    @Override // unnamed.CountedSet
    public final int count() {
        switch (this.kind) {
            case 0:
            default:
                // Both views report the map's size field, since each key has exactly one entry.
                return this.map.size;
            case 1:
                return this.map.size;
        }
    }

    @Override // unnamed.CountedSet
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                // Both kinds reject add, so through this view the map can only lose entries, by
                // remove or clear.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // unnamed.CountedSet
    public final void clear() {
        switch (this.kind) {
            case 0:
                // Clearing either view empties the whole backing map.
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // unnamed.CountedSet
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                CountedMap countedMap = this.map;
                Object storedValue = countedMap.get(key);
                // A non-null stored value is compared with equals. A null stored value matches
                // only when the entry's value is null and the key is really present, which tells a
                // null mapping apart from a missing key. For example, entry (k, null) gives true
                // if k maps to null and false if k is absent.
                if (storedValue != null) {
                    return storedValue.equals(entry.getValue());
                }
                if (entry.getValue() == null) {
                    return countedMap.containsKey(entry.getKey());
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override // unnamed.CountedSet
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new EntryIterator(this.map);
            default:
                // Eight fresh slots are built on each call for the composite iterator.
                IteratorSlot[] iteratorSlotArr = new IteratorSlot[8];
                for (int i = 0; i < 8; i++) {
                    iteratorSlotArr[i] = new PairArrayIterator(1);
                }
                return new CompositeIterator(this.map, iteratorSlotArr);
        }
    }

    @Override // unnamed.CountedSet
    public final boolean remove(Object obj) {
        int kind = this.kind;
        boolean z2 = false;
        switch (kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = entry.getValue();
                CountedMap countedMap = this.map;
                return countedMap.remove(key, value);
            default:
                CountedMap countedMap2 = this.map;
                // containsKey is checked first so the result shows whether anything was removed,
                // even when the key maps to null.
                if (countedMap2.containsKey(obj)) {
                    countedMap2.remove(obj);
                    z2 = true;
                }
                return z2;
        }
    }
}
