package unnamed;

/**
 * The base of the modifier nodes: a node is itself the element of the modifier chain its layout
 * node reads (a MeasureModifier node measures, a DrawNode draws).
 */
public abstract class LayoutNode implements Modifier {
    /** Whether the node is attached to a layout node of the tree. */
    public boolean isAttached;
    /** The kind bits of this node and of the nodes after it in the chain. */
    public int aggregateMask;
    /** The kind bits of this node alone. */
    public int kindMask;
    /** The node that stands for this one in its layout node's chain: itself, or its delegating node. */
    public LayoutNode head = this;
    /** The next node of the chain (or of a delegating node's delegates). */
    public LayoutNode next;
    /** Called when the node is detached, set by the registry that observes it. */
    public kotlin.jvm.functions.Function0 detachListener;
    /** The coordinates the node is measured and placed in, once it is attached. */
    public Codec codec;

    /** Whether a change of the node's element invalidates it (measure, draw) on its own. */
    public boolean shouldAutoInvalidate() {
        return true;
    }
}
