package unnamed;

/** Told when focus moves from one focus target node to another; either may be null. */
public interface BaseListener {
    void onNodeChanged(LayoutNode oldNode, LayoutNode newNode);
}
