package unnamed;

import java.util.Set;

/**
 * Keeps an item in a set while an effect is active; disposing takes it out again.
 */
public final class SetMembershipHandle extends DisposeHandler {
    public final Set set;
    public final Object item;
    public final Set otherSet;
    public final MutableValue state;

    public SetMembershipHandle(Set set, Object item, Set otherSet, MutableValue state) {
        this.set = set;
        this.item = item;
        this.otherSet = otherSet;
        this.state = state;
    }

    @Override
    public final void onDispose() {
        set.remove(item);
    }
}
