package unnamed;

/**
 * A modifier node that hands its work to other nodes: its delegates, chained from headNode through
 * their next links, are walked in its place.
 */
public abstract class DelegatingModifierNode extends LayoutNode {
    /** The first delegate, or null when there is none. */
    public LayoutNode headNode;
}
