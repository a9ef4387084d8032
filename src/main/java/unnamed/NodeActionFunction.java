/*
 * One Function1 class with four behaviours selected by variant, each writing into the shared
 * Deferred holder while nodes are passed in. Variant 0 stores every node, 1 keeps the first active
 * FlaggedNode, and 2 stores an enabled node. Any other variant appends each ItemNode's item to a
 * list. Variants 0 to 2 return a Boolean to the caller; the others return a TraversalAction.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

public final class NodeActionFunction implements Function1 {
    public final int variant;
    public final Deferred value;

    public NodeActionFunction(Deferred deferred, int i) {
        this.variant = i;
        this.value = deferred;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        switch (this.variant) {
            case 0:
                // Overwrites the value on every call, so after a full pass it holds the last node
                // passed in.
                this.value.value = (TargetNode) obj;
                return Boolean.TRUE;
            case 1:
                FlaggedNode flaggedNode = (FlaggedNode) obj;
                // Later active nodes see a non-null value and are ignored, so only the first
                // active one is kept.
                if (this.value.value == null && flaggedNode.active) {
                    this.value.value = flaggedNode;
                }
                return Boolean.TRUE;
            case 2:
                ResultProvider node = (ResultProvider) obj;
                // An enabled node is stored and the call returns false. A disabled node leaves the
                // value untouched and returns true.
                if (((LayoutNode) node).node.enabled) {
                    this.value.value = node;
                    z = false;
                } else {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                ResultProvider node2 = (ResultProvider) obj;
                CollectedItem item = ((ItemNode) node2).item;
                // The first call creates a mutable ArrayList holding one item, and later calls
                // append to it; items a then b give [a], then [a, b].
                List list = (List) this.value.value;
                if (list != null) {
                    list.add(item);
                } else {
                    list = new ArrayList(ArraysKt.asList(new CollectedItem[]{item}));
                }
                this.value.value = list;
                // Every collected node skips its own subtree, so items nested under a collected
                // node are not gathered.
                return TraversalAction.SkipSubtreeAndContinueTraversal;
        }
    }
}
