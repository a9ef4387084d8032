package unnamed;

/**
 * What a hit test looks for in the layout tree: getCode is the kind of node it collects, accepts
 * says whether the children of a node are tested at all, hitTest tests one child, and
 * continuesAfter whether siblings under a hit child are tested too.
 */
public interface ProvisionHandler {
    int getCode();

    boolean accepts(LayoutTreeNode node);

    boolean isEnabledFor(LayoutNode layoutNode);

    void hitTest(LayoutTreeNode child, long position, Buffer2 result, int type, boolean isInLayer);

    boolean continuesAfter(Buffer2 result, LayoutTreeNode child);
}
