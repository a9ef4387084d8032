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
    /** The host the entry draws into while attached, with its layer settings and adjuster. */
    public NodeHost host;
    public LayerConfig config;
    public FloatAdjuster adjuster;

    public final boolean isAttached() {
        return host != null;
    }
}
