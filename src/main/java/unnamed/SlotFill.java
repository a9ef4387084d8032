package unnamed;

/**
 * How a control's slot is filled behind it (np_controls_slot_fill): with the accent color, with the
 * inactive color, or not at all. NpControlsKt.slotItem reads the ordinal.
 */
public enum SlotFill {
    ACCENT,
    INACTIVE,
    NONE,
}
