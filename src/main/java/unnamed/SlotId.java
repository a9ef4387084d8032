package unnamed;

/**
 * The Now Playing control slots the core's np_controls_place assigns controls to: the header
 * slots (H1, H2, UP) and the bottom slots (P, R1, R2, R3, BL1, BR1). Declaration order fixes each
 * ordinal.
 */
public enum SlotId {
    H1, H2, UP, P, R1, R2, R3, BL1, BR1,
}
