/*
 * Slot guard that admits at most one holder: allocate claims the slot by storing PENDING, and free
 * clears it and resumes no continuations.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseGuard extends ItemSelectionGuard {

    public final AtomicReference pending = new AtomicReference<>(null);

    /**
     * Returns false while the slot is held; owner must be a MutableStateFlowImpl or the cast
     * throws.
     */
    @Override
    public final boolean allocate(AbstractSharedFlow owner) {
        MutableStateFlowImpl state = (MutableStateFlowImpl) owner;
        AtomicReference pending = this.pending;
        if (pending.get() != null) {
            return false;
        }
        pending.set(SlotSymbols.PENDING);
        return true;
    }

    @Override
    public final Continuation[] free(AbstractSharedFlow owner) {
        MutableStateFlowImpl state = (MutableStateFlowImpl) owner;
        this.pending.set(null);
        return CommonUtils.EMPTY_CONTINUATIONS;
    }
}
