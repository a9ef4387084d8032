package unnamed;

import androidx.compose.runtime.collection.MutableVector;

/**
 * Stack helpers of the modifier-node walks (focus search over a node's chain and its children).
 */
public final class Streams {
    private Streams() {
    }

    /** Removes and returns the last node of the stack; null when there is no stack or it is empty. */
    public static LayoutNode pop(MutableVector stack) {
        if (stack == null || stack.getSize() == 0) {
            return null;
        }
        return (LayoutNode) stack.removeAt(stack.getSize() - 1);
    }

    /**
     * Pushes the chain of each child layout node of the one node belongs to, last child first, so
     * that popping visits the children in order.
     */
    public static void addChildren(MutableVector stack, LayoutNode node) {
        Codec coordinator = node.codec;
        if (coordinator == null || coordinator.layoutFactory == null) {
            return;
        }
        java.util.List<LayoutNodeFactory> children = coordinator.layoutFactory.getChildren();
        for (int i = children.size() - 1; i >= 0; i--) {
            Codec outer = children.get(i).outerCoordinator;
            if (outer != null && outer.tail != null) {
                stack.add(outer.tail);
            }
        }
    }
}
