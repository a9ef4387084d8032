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
}
