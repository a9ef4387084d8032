package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation2
extends ContinuationImpl {
    public int label;
    public final HomeCache owner;
    public Object result;

    public SuspendingContinuation2(HomeCache homeCache, Continuation scopedJob) {
        super(scopedJob);
        this.owner = homeCache;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The resumed value is stored and the top bit of label is set before fetch runs again
        // with this object.
        return this.owner.fetch(this);
    }
}
