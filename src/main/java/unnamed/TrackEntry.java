/*
 * Mutable record compared field by field. Its timestamp goes through Timestamp.equals, which
 * compares millis, so two entries holding distinct Timestamp objects with the same millis are
 * equal and hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TrackEntry {
    public String name;
    public Timestamp timestamp;
    public TrackRecord record;
    public int index;
    public int order;

    public TrackEntry() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackEntry)) {
            return false;
        }
        TrackEntry that = (TrackEntry) other;
        // A null timestamp or record equals only another null.
        return Objects.equals(name, that.name)
                && Objects.equals(timestamp, that.timestamp)
                && Objects.equals(record, that.record)
                && Objects.equals(index, that.index)
                && Objects.equals(order, that.order);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, timestamp, record, index, order);
    }
}
