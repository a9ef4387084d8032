package unnamed;

/**
 * The parameters a draw source draws its layer with; ActionDispatcher's cases 23 and 24 hand them
 * through LayerPainter to the source. No caller reads a field of them.
 */
public final class DrawParams {
}
