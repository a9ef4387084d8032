package unnamed;

/**
 * Where MediaPlayerController stands in recovering a failed item (its recoveryState; nothing sets
 * or reads it yet).
 */
public final class RecoveryState {
}
