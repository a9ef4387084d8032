package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation3 extends ContinuationImpl {
    public FlowState flowState;
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public SuspendingContinuation3(SuspendingTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags that execute is being re-entered with a result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
