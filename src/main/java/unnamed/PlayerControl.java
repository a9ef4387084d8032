/*
 * Fourteen player control kinds; ordinal() and values() follow this declaration order, so
 * reordering changes them.
 */
package unnamed;

public enum PlayerControl {
    MUSIC_AND_MORE,
    SWITCH,
    CAST,
    UPSELL,
    MORE,
    PLAY_PAUSE,
    PREV_NEXT,
    SEEK,
    SHUFFLE_REPEAT,
    THUMBS,
    LYRICS_XRAY,
    CAPTIONS,
    SPEED,
    QUEUE,
}
