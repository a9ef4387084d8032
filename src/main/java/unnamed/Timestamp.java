package unnamed;

/**
 * A point or span in milliseconds, as the native core hands it across: one 8-byte long.
 */
public final class Timestamp {
    public long millis;

    public Timestamp(long millis) {
        this.millis = millis;
    }

    public static String format(long millis) {
        return String.valueOf(millis);
    }

    /** The milliseconds, as the telemetry log prints a metric's value. */
    @Override
    public String toString() {
        return format(millis);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Timestamp && millis == ((Timestamp) other).millis);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }
}
