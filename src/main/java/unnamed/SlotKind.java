package unnamed;

/**
 * Value the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public enum SlotKind {
    // The Now Playing header's slots in the core's order (GridSectionContent places them by ordinal).
    DESTINATION,
    CHIP,
    CLOCK;
}
