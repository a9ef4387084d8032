package unnamed;

/**
 * The mini player's controls, in the order its control handler (PlaybackService's control, ActionLambda
 * 1) switches on: previous, jump back, play/pause, jump forward, next, thumbs up and thumbs down.
 */
public enum ControlAction {
    PREVIOUS,
    JUMP_BACK,
    PLAY_PAUSE,
    JUMP_FORWARD,
    NEXT,
    LIKE,
    DISLIKE
}
