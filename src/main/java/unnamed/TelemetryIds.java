/*
 * A mutable record of two id strings and a long saved-at time, set through the constructor, with
 * equals and hashCode over all three fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TelemetryIds {
    public String primaryId;
    public String secondaryId;
    public long savedAt;

    public TelemetryIds(String primaryId, String secondaryId, long savedAt) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.savedAt = savedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelemetryIds)) {
            return false;
        }
        TelemetryIds that = (TelemetryIds) other;
        // savedAt is boxed to Long, so it compares by value; a null id equals only another null
        // id.
        return Objects.equals(primaryId, that.primaryId)
                && Objects.equals(secondaryId, that.secondaryId)
                && Objects.equals(savedAt, that.savedAt);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the three fields, so records equal by equals give the same hash.
        return Objects.hash(primaryId, secondaryId, savedAt);
    }
}
