/*
 * Resumes a suspended collect on a SwitchedFlowCollector: invokeSuspend stores the result, sets
 * the sign bit of label, then calls collect again with itself as the continuation and a null first
 * argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

// Continuation of a suspending collect call on the delegate.
public final class SuspendingInvoker extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchedFlowCollector delegate;

    public SuspendingInvoker(SwitchedFlowCollector delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.collect(null, this);
    }
}
