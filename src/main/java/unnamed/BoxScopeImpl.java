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
     * Sizes the child to its box (matchParentSize): the box's policy measures it after the other
     * children, at the size they give the box, so it does not size the box itself.
     */
    public final Modifier matchParentSize(Modifier modifier) {
        PassThroughNode node = new PassThroughNode();
        node.attached = true;
        return modifier.then(node);
    }
}
