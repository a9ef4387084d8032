/*
 * Resumption state for PlaybackController3.ensurePending. On resume it records the result, sets
 * the sign bit of label to mark a resumption, and re-enters ensurePending with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation7 extends ContinuationImpl {

    public final PlaybackController3 owner;
    public PlaybackStep stateMachine;
    public Object result;
    public int label;

    public SuspendingContinuation7(PlaybackController3 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.ensurePending(this);
    }
}
