/*
 * Snapshot state record holding one long. copyFrom takes the value from another record, and
 * withTimestamp makes a new record for a given snapshot id with the same value.
 */
package unnamed;

public final class TimestampedLong
extends StateRecord {
    public long value;

    public TimestampedLong(long snapshotId, long value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void copyFrom(StateRecord stateRecord) {
        // The cast requires the other record to be a TimestampedLong; any other record type throws
        // ClassCastException.
        this.value = ((TimestampedLong) stateRecord).value;
    }

    @Override
    public final StateRecord withTimestamp(long snapshotId) {
        return new TimestampedLong(snapshotId, this.value);
    }
}
