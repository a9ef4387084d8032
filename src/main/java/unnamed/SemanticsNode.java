package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One node of the semantics tree: a layout node that carries semantics, its own (unmerged)
 * config and, when merging is on and the config merges descendants, the config merged with the
 * descendants that don't merge on their own.
 */
public final class SemanticsNode {
    public final InputHandler outerNode;
    public final boolean mergingEnabled;
    public final LayoutNodeFactory layoutNode;
    public final TrackInfo3 unmergedConfig;
    public final int id;
    public boolean fake;

    public SemanticsNode(InputHandler outerNode, boolean mergingEnabled, LayoutNodeFactory layoutNode, TrackInfo3 unmergedConfig) {
        this.outerNode = outerNode;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
        this.unmergedConfig = unmergedConfig;
        this.id = layoutNode.semanticsId;
    }

    public final boolean isFake() {
        return this.fake;
    }

    public final InputHandler getOuterNode() {
        return this.outerNode;
    }

    public final boolean isMergingSemanticsOfDescendants() {
        return this.mergingEnabled && this.unmergedConfig.mergeDescendants;
    }

    public final TrackInfo3 getConfig() {
        if (!isMergingSemanticsOfDescendants()) {
            return this.unmergedConfig;
        }
        TrackInfo3 merged = new TrackInfo3();
        merged.mergeDescendants = true;
        merged.focusable = this.unmergedConfig.focusable;
        merged.hoverable = this.unmergedConfig.hoverable;
        merged.props.putAll(this.unmergedConfig.props);
        mergeConfig(merged, this);
        return merged;
    }

    /** A descendant's own value counts only where no nearer node set the key. */
    private static void mergeConfig(TrackInfo3 merged, SemanticsNode node) {
        List children = childrenOf(0, node);
        for (int i = 0; i < children.size(); i++) {
            SemanticsNode child = (SemanticsNode) children.get(i);
            if (!child.unmergedConfig.mergeDescendants) {
                for (Object entry : child.unmergedConfig.props.asMap().entrySet()) {
                    Map.Entry e = (Map.Entry) entry;
                    if (!merged.props.containsKey(e.getKey())) {
                        merged.props.set(e.getKey(), e.getValue());
                    }
                }
                mergeConfig(merged, child);
            }
        }
    }

    /** The nearest layout ancestor that carries semantics, or null at the root. */
    public final SemanticsNode getParent() {
        for (LayoutNodeFactory parent = this.layoutNode.getParentNode(); parent != null; parent = parent.getParentNode()) {
            TrackInfo3 config = parent.semanticsConfig();
            if (config != null) {
                return new SemanticsNode(null, this.mergingEnabled, parent, config);
            }
        }
        return null;
    }

    /** The coordinator whose box stands for this node, or null when it is not attached. */
    public final Codec findCoordinator() {
        Codec coordinator = this.layoutNode.outerCoordinator;
        if (coordinator == null || !coordinator.getTail().isAttached) {
            return null;
        }
        return coordinator;
    }

    public final FloatRect getBoundsInRoot() {
        Codec coordinator = findCoordinator();
        if (coordinator == null) {
            return new FloatRect(0f, 0f, 0f, 0f);
        }
        return coordinator.getRoot().localBoundingBoxOf(coordinator, true);
    }

    /** Unplaced or detached nodes have no touch area. */
    public final FloatRect getTouchBounds() {
        if (!this.layoutNode.isPlaced() || !this.layoutNode.isActive()) {
            return new FloatRect(0f, 0f, 0f, 0f);
        }
        return getBoundsInRoot();
    }

    /**
     * The semantics children: for each layout child, itself when it carries semantics, else its
     * own semantics children; none under a node that clears them. The callers' flags select no
     * variant.
     */
    public static final List childrenOf(int flags, SemanticsNode node) {
        List result = new ArrayList();
        if (node.unmergedConfig.clearingSemantics) {
            return result;
        }
        collectChildren(node.layoutNode, node, result);
        return result;
    }

    private static void collectChildren(LayoutNodeFactory layoutNode, SemanticsNode parent, List result) {
        List children = layoutNode.getChildren();
        for (int i = 0; i < children.size(); i++) {
            LayoutNodeFactory child = (LayoutNodeFactory) children.get(i);
            TrackInfo3 config = child.semanticsConfig();
            if (config != null) {
                result.add(new SemanticsNode(null, parent.mergingEnabled, child, config));
            } else {
                collectChildren(child, parent, result);
            }
        }
    }
}
