package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hands applied snapshot changes on to a listener (LambdaDispatch kind 22 is its apply observer):
 * the changes gather in pendingChanges (null, one Set, or a List of Sets); drainChanges takes them,
 * and sendNotifications, run through executor, tells onChanged each set taken.
 */
public final class ApplyObserverState {
    public final Function1 executor;
    public final Function1 onChanged;
    public final AtomicReference pendingChanges = new AtomicReference();
    private final List drained = new ArrayList();
    public final Function0 sendNotifications = this::notifyDrained;

    public ApplyObserverState(Function1 executor, Function1 onChanged) {
        this.executor = executor;
        this.onChanged = onChanged;
    }

    private Unit notifyDrained() {
        List sets;
        synchronized (this.drained) {
            sets = new ArrayList(this.drained);
            this.drained.clear();
        }
        for (Object set : sets) {
            this.onChanged.invoke(set);
        }
        return Unit.INSTANCE;
    }

    /** Takes the pending changes; true when a non-empty set was taken. */
    public final boolean drainChanges() {
        Object taken = this.pendingChanges.getAndSet(null);
        Collection sets = taken instanceof Set ? Collections.singletonList(taken) : taken == null ? Collections.emptyList() : (Collection) taken;
        boolean any = false;
        synchronized (this.drained) {
            for (Object set : sets) {
                if (!((Set) set).isEmpty()) {
                    this.drained.add(set);
                    any = true;
                }
            }
        }
        return any;
    }
}
