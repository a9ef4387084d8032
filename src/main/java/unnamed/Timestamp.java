package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Timestamp {
    public long value;
    public long millis;
    public long epochMillis;

    public Timestamp(long value) {
        this.value = value;
    }

    public Timestamp(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Timestamp)) {
            return false;
        }
        Timestamp that = (Timestamp) other;
        return Objects.equals(value, that.value)
                && Objects.equals(millis, that.millis)
                && Objects.equals(epochMillis, that.epochMillis);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, millis, epochMillis);
    }
}
