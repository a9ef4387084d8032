package unnamed;

/**
 * The layout Now Playing shows during a launch (nps_layout_during_launch, ModeEnumConverter): video
 * or audio, in ContentKind's order.
 */
public enum Mode {
    VIDEO,
    AUDIO,
}
