package unnamed;

/**
 * The players a MediaPlayerController has made (it keeps one at a time; nothing reads the registry
 * yet).
 */
public final class PlayerRegistry {
}
