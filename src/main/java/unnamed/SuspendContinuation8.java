/*
 * Resumption record for SuspendingHandler.handle. It saves the resumed result, sets the top bit of
 * label, and calls handle again with zero arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation8 extends ContinuationImpl {
    public long savedValue;
    public int label;
    public final SuspendingHandler owner;
    public Object result;

    public SuspendContinuation8(SuspendingHandler suspendingHandler, Continuation scopedJob) {
        super(scopedJob);
        this.owner = suspendingHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(0L, 0L, this);
    }
}
