package unnamed;

/**
 * Value the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 * Only WIDE is named by the files that use it.
 */
public enum TileShape {
    WIDE;
}
