/*
 * Continuation object for TimedCalls.run, saving its call state, callback and result between
 * suspensions.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl {
    public CallState state;
    public FloatHolder callback;
    public Object result;
    public int flags;

    public SuspendStateMachine(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return TimedCalls.run(null, 0L, this);
    }
}
