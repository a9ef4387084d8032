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
}
