package unnamed;

/**
 * A transport command the media session received, counted as a player metric under its label.
 * SKIP_TO_NEXT and SKIP_TO_PREVIOUS (ordinals 3 and 4) also set the skip direction the metrics
 * record.
 */
public enum TransportAction {
    PLAY("play"),
    PAUSE("pause"),
    STOP("stop"),
    SKIP_TO_NEXT("skip_to_next"),
    SKIP_TO_PREVIOUS("skip_to_previous"),
    SEEK_TO("seek_to"),
    SET_PLAYBACK_SPEED("set_playback_speed");

    public final String label;

    TransportAction(String label) {
        this.label = label;
    }
}
