package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TrackerEvent {

    public final int kind;
    public final Object value;

    public TrackerEvent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
