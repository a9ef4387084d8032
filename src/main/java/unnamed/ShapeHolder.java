package unnamed;

/**
 * A node drawn in a shape: the shape, and the outline last computed from it for the node's size,
 * layout direction and density (null until the first computation).
 */
public final class ShapeHolder {
    public Alignment shaper;
    public Outline outline;
}
