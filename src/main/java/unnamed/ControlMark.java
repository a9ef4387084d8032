package unnamed;

/**
 * The mark at the end of a "more" panel row, as the core gives it for the row's command and the
 * player's facts: none, or a check for a setting that is on.
 */
public enum ControlMark {
    NONE,
    CHECK
}
