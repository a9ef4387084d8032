package unnamed;

/**
 * Value the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 * NEXT: the user skips; ENDED: the track ended; ERROR: the track failed.
 */
public enum AdvanceReason {
    NEXT, ENDED, ERROR;
}
