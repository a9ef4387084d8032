package unnamed;

/**
 * The default value of the composition local of kind 16 (CompositionLocalDefault): a fresh
 * instance each time the local is read unprovided. Nothing reads a member of it.
 */
public final class PlaceholderState {
}
