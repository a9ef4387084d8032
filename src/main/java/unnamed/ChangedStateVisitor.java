package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Visits one observed object of a StateChangeWaiters after an apply (LambdaDispatch kind 9): when
 * the apply changed it, its waiting continuations leave the map and join the pending list, which is
 * made on first use. Only kind 11 has a body.
 */
public final class ChangedStateVisitor implements Function1 {
    public final Set changed;
    public final StateChangeWaiters owner;
    public final Ref.ObjectRef pending;
    public final int kind;

    public ChangedStateVisitor(Set changed, StateChangeWaiters owner, Ref.ObjectRef pending, int kind) {
        this.changed = changed;
        this.owner = owner;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        if (this.changed.contains(key)) {
            List waiting = (List) this.owner.observed.remove(key);
            if (waiting != null) {
                if (this.pending.element == null) {
                    this.pending.element = new ArrayList();
                }
                ((List) this.pending.element).addAll(waiting);
            }
        }
        return Unit.INSTANCE;
    }
}
