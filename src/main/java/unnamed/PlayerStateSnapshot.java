package unnamed;

/**
 * A saved view of the player's state for MediaPlayerController (its stateSnapshot; nothing sets or
 * reads it yet).
 */
public final class PlayerStateSnapshot {
}
