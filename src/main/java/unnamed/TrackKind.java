package unnamed;

/**
 * Value the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public enum TrackKind {
    // The one kind the core hands (1 on the wire); no file names another.
    STANDARD;
}
