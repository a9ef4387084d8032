package unnamed;

/**
 * Value the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public enum EnumValue {
    ALL, STOPPED, PREPARED, PAUSED, BUFFERING_ENDED, BUFFERING_STARTED, TRACK_ENDED, STARTED, ERROR, SEEK_COMPLETED, DURATION_CHANGED, SPEED_CHANGED, SURFACE_CHANGED, IDLE_TIMEOUT, QUEUE_ENDED;
}
