package unnamed;

/**
 * A remote's command on the Now Playing screen, in the order DispatchTask6 kind 24 matches them
 * by ordinal.
 */
public enum NpCommand {
    PRIMARY_ACTION,
    SECONDARY_ACTION,
    THUMBS_UP,
    THUMBS_DOWN,
    BACK,
    FORWARD,
    PREVIOUS,
    NEXT,
    CAPTIONS,
    CLOSE_OVERLAY,
    RESET_FOCUS,
    TOGGLE_FOCUS,
}
