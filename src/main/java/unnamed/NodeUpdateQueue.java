package unnamed;

import androidx.compose.runtime.collection.MutableVector;

/**
 * Provided-value changes waiting for the next flush (TaskDispatcher 25): the layouts and nodes that
 * changed, each paired by index with its state; scheduled while a flush is posted.
 */
public final class NodeUpdateQueue {
    public boolean scheduled;
    public MutableVector pendingTracks;
    public MutableVector trackStates;
    public MutableVector pendingNodes;
    public MutableVector nodeStates;

    /** Resets the nodes after node in its chain that read provided values, as the value of state changed. */
    public static void apply(LayoutNode node, NodeState state) {
        for (LayoutNode next = node.next; next != null; next = next.next) {
            if (next instanceof ScheduledNode) {
                ((ScheduledNode) next).onReset();
            }
        }
    }
}
