/*
 * Map entry taken from a SnapshotMapIterator's current entry whose setValue writes through to the
 * iterator's StateMap. setValue first checks that the map's modification count still matches the
 * one the iterator expects. It then puts the new value, updates its own copy and resyncs the
 * iterator's expected count.
 */
package unnamed;

import java.util.Map;

public final class WriteThroughMapEntry implements Map.Entry, EntryMarker {
    public final SnapshotMapIterator owner;
    public final Object key;
    public Object value;

    /**
     * Key and value are captured once here, so getValue returns the captured or last set value
     * rather than re-reading the map.
     */
    public WriteThroughMapEntry(SnapshotMapIterator iterator) {
        this.owner = iterator;
        this.key = iterator.current.getKey();
        this.value = iterator.current.getValue();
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
    public final Object setValue(Object obj) {
        SnapshotMapIterator iterator = this.owner;
        StateMap map = iterator.map;
        if (map.readRecord().modification == iterator.expectedModification) {
            Object previous = this.value;
            map.put(this.key, obj);
            this.value = obj;
            // Must follow the put, so the iterator's later comparisons count this entry's own
            // write as expected.
            iterator.expectedModification = map.readRecord().modification;
            return previous;
        }
        // A count mismatch means the map changed outside this iterator. The null return is reached
        // only if this call comes back normally.
        SwitchLambda.failConcurrentModification();
        return null;
    }
}
