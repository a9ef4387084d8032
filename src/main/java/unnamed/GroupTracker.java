package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * The disposable effect of one group's key: while the group is composed its key stays in keys;
 * when it leaves, the key is dropped, and recorded in removed unless the newest groups still hold
 * it.
 */
public final class GroupTracker extends DisposeHandler implements Function1 {
    public final Object key;
    public final Set keys;
    public final Set removed;
    public final MutableValue groupsState;
    public final MutableValue itemsState;
    public final int kind;

    public GroupTracker(Object key, Set keys, Set removed, MutableValue groupsState, MutableValue itemsState, int kind) {
        this.key = key;
        this.keys = keys;
        this.removed = removed;
        this.groupsState = groupsState;
        this.itemsState = itemsState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        this.keys.add(this.key);
        this.removed.remove(this.key);
        return this;
    }

    @Override
    public final void onDispose() {
        this.keys.remove(this.key);
        for (Object group : (List) this.groupsState.getValue()) {
            if (Objects.equals(((GroupItem) group).key, this.key)) {
                return;
            }
        }
        this.removed.add(this.key);
    }
}
