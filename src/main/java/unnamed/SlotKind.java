package unnamed;

/**
 * Value the native core hands across, as its converters in com.amazon.audiohome.core read and write it: what a
 * header slot holds (HeaderSlot.item), in the order GridSectionContent reads the ordinals.
 */
public enum SlotKind {
    /** The destination label; GridSectionContent places it when it measured one. */
    DESTINATION,
    /** The display-mode chip. */
    CHIP,
    /** The clock. */
    CLOCK
}
