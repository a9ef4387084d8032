package unnamed;

/**
 * The receiver of a box's content (BoxScope): a child's modifiers can place it at an alignment of
 * its own inside the box.
 */
public final class BoxScopeImpl {
    public static final BoxScopeImpl INSTANCE = new BoxScopeImpl();

    /**
     * Places the child at alignment inside its box, in place of the box's content alignment (the
     * box's policy reads it back through TransitionDefaults.applyOffset).
     */
    public final Modifier align(TimeMapper alignment) {
        PassThroughNode node = new PassThroughNode();
        node.nodeState = alignment;
        return node;
    }

    /**
     * Sizes the child to its box (matchParentSize): it fills the constraints the box hands its
     * children, which for the fixed-size boxes Now Playing draws are the box's own size.
     */
    public final Modifier matchParentSize(Modifier modifier) {
        return modifier.then(Sizing.FILL_SIZE);
    }
}
