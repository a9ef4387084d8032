package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TimestampFlag {
    public Timestamp timestamp;
    public boolean enabled;

    public TimestampFlag() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimestampFlag)) {
            return false;
        }
        TimestampFlag that = (TimestampFlag) other;
        return Objects.equals(timestamp, that.timestamp)
                && Objects.equals(enabled, that.enabled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, enabled);
    }
}
