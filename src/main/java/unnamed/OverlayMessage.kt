package unnamed

/**
 * A message the mini player shows over its view (`MiniPlayerState.message`); each one carries a
 * number of its own so that repeats still count as a new value.
 */
interface OverlayMessage {
    val sequence: Long
}
