package unnamed;

/** A timestamp (ms) a factory hands out as its initial value (NativeValueFactory modes 27 and 28). */
public final class TimestampHolder {
    public final long timestamp;

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}
