package unnamed;

/**
 * The default value of the composition local of kind 27 (NowPlayingGridKt.defaultCueStyle): a fresh
 * instance each time the local is read unprovided. Nothing reads a member of it.
 */
public final class EmptyLocalValue {
}
