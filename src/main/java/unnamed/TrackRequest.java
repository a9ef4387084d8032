/*
 * Holds one request record from the native core: an id, a position, a track record, a count and a
 * timestamp. It is filled field by field after the empty constructor, and equality and hashing
 * cover all five fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TrackRequest {
    public String id;
    public int position;
    public TrackRecord track;
    public int count;
    public Timestamp timestamp;

    /**
     * Every field starts null or zero until the caller sets it.
     */
    public TrackRequest() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackRequest)) {
            return false;
        }
        TrackRequest that = (TrackRequest) other;
        return Objects.equals(id, that.id)
                && Objects.equals(position, that.position)
                && Objects.equals(track, that.track)
                && Objects.equals(count, that.count)
                && Objects.equals(timestamp, that.timestamp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, position, track, count, timestamp);
    }
}
