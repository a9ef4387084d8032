package unnamed;

/**
 * One entry of a layout node's modifier chain: its own kind mask, the mask of all entries after it,
 * the next entry in the chain (child) and the next delegate of the same delegator (sibling).
 */
public class NodeEntry {
    public int mask;
    public int childMask;
    public NodeEntry child;
    public NodeEntry sibling;
}
