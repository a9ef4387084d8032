package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.RememberObserverHolder;

import java.util.ArrayList;

/**
 * What leaves the composition while a group is removed (LambdaDispatch kind 4 visits its slots):
 * the nodes to release (the set is made on first use) and, in order, the nodes and remembered
 * objects that leave.
 */
public final class RememberDispatcher {
    public MutableScatterSet released;
    public final ArrayList leaving = new ArrayList();

    /** A remembered object leaves: its wrapped observer is told after the nodes before it. */
    public final void forgetting(RememberObserverHolder holder) {
        this.leaving.add(holder.getWrapped());
    }
}
