package unnamed;

/**
 * Value the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 * The player events in the order the listeners' ordinal switches read them (PlayerMetrics,
 * TrackPlaybackCoordinator, ForegroundServiceController, LastTrackSaver, PlayerMetricsReporter,
 * TrackQueueRepository); the core gets the ordinal plus one. Ordinals 10 and 11 are wire slots
 * that no file emits.
 */
public enum EnumValue {
    PREPARED, STARTED, PAUSED, STOPPED, SEEK_COMPLETED, DURATION_CHANGED, SPEED_CHANGED, BUFFERING_STARTED, BUFFERING_ENDED, ERROR, RESERVED_10, RESERVED_11, SURFACE_CHANGED, TRACK_ENDED, QUEUE_ENDED, IDLE_TIMEOUT;
}
