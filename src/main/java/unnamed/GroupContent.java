package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A group item's content: the source item's content, composed while its key is not among the
 * removed keys. itemsState holds the newest items list, list the one it was built with.
 */
public final class GroupContent implements Function2 {
    public final Set removed;
    public final Object key;
    public final Set keys;
    public final MutableValue itemsState;
    public final List list;
    public final GroupItem source;

    public GroupContent(Set removed, Object key, Set keys, MutableValue itemsState, List list, GroupItem source) {
        this.removed = removed;
        this.key = key;
        this.keys = keys;
        this.itemsState = itemsState;
        this.list = list;
        this.source = source;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (!this.removed.contains(this.key) && this.source.content instanceof Function2) {
            ((Function2) this.source.content).invoke(composer, changed);
        }
        return Unit.INSTANCE;
    }
}
