package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout node as the pointer, semantics and autofill passes see it: its place in the tree, its
 * outermost coordinates, whether it is placed and attached, and its semantics id and
 * configuration.
 */
public class LayoutNodeFactory {
    public LayoutNodeFactory parent;
    public final ArrayList<LayoutNodeFactory> children = new ArrayList<>();
    /** The coordinates of the outermost modifier node; null until the node is attached. */
    public Codec outerCoordinator;
    public Density density;
    public boolean placed;
    /** Set when the node must be measured, or only placed, again in the next layout pass. */
    public boolean measurePending;
    public boolean layoutPending;
    public boolean attached;
    public int semanticsId;
    /** The node's own semantics properties; null when it has none. */
    public TrackInfo3 semantics;

    /** Whether the node is attached, so events may reach it. */
    public final boolean isActive() {
        return attached;
    }

    public final boolean isPlaced() {
        return placed;
    }

    public final TrackInfo3 semanticsConfig() {
        return semantics;
    }

    public final LayoutNodeFactory getParentNode() {
        return parent;
    }

    public final List<LayoutNodeFactory> getChildren() {
        return children;
    }

    /** Marks node for measuring again (forceRequest and the defaults mask as Compose passes them). */
    public static void requestRemeasure(LayoutNodeFactory node, boolean forceRequest, int defaults) {
        node.measurePending = true;
    }

    /** Marks node for placing again. */
    public static void requestRelayout(LayoutNodeFactory node, boolean forceRequest, int defaults) {
        node.layoutPending = true;
    }
}
