package unnamed;

/**
 * A modifier node as a traversal visits it: the node, the wrapper of the node above it, and the
 * value still pending for it.
 */
public final class NodeWrapper {
    public final LayoutNode node;
    public NodeWrapper parent;
    public Object pending;

    public NodeWrapper(LayoutNode node, NodeWrapper parent) {
        this.node = node;
        this.parent = parent;
    }
}
