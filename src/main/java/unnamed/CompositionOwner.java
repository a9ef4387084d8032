package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * A composer as DispatchTask6 uses it: its slot table, its context key, the key of a group, and the
 * movable content handed to it (kept in order until it is applied).
 */
public final class CompositionOwner {
    public final SlotStore slotTable;
    public final Object contextKey;
    public final List movedContent = new ArrayList();

    public CompositionOwner(SlotStore slotTable, Object contextKey) {
        this.slotTable = slotTable;
        this.contextKey = contextKey;
    }

    public Function1 keys() {
        return group -> slotTable.groups[((Integer) group) * 5];
    }

    public void applyMovableContent(Object key, Object state, Object parent, boolean removeFirst) {
        movedContent.add(new MovableContentKey(key, state, parent, null));
    }
}
