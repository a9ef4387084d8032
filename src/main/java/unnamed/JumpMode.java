package unnamed;

/**
 * How the mini player's jump buttons may act, as the core's mini player view gives it. NONE lets
 * a jump through.
 */
public enum JumpMode {
    NONE;
}
