package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TrackerEvent {

    public TrackerEvent(int p0, Object p1) {
    }
}
