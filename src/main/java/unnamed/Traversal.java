package unnamed;

import kotlin.jvm.functions.Function1;

/** Walks the wrappers above a node, nearest first, for as long as the visitor continues. */
public final class Traversal {
    private Traversal() {
    }

    public static void traverse(NodeWrapper start, Function1 visitor) {
        for (NodeWrapper wrapper = start.parent; wrapper != null; wrapper = wrapper.parent) {
            if (visitor.invoke(wrapper) != TraversalResult.ContinueTraversal) {
                return;
            }
        }
    }
}
