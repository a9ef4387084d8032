package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * The cancellable continuation a collector parks on until an update resumes it.
 */
public final class SuspendedWaiter extends CancellableContinuationImpl {
    public SuspendedWaiter(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    /** COROUTINE_SUSPENDED while the waiter is parked, else the value it was resumed with. */
    public Object suspendResult() {
        return getResult();
    }
}
