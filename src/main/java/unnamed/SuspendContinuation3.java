/*
 * Coroutine continuation that keeps a flow, an action and a label across suspension for
 * owner.collect. invokeSuspend stores the resumed result, sets the top bit of label and calls
 * collect again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends ContinuationImpl {
    public FlowFactory flow;
    public Action action;
    public Object result;
    public int label;

    public final Job owner;

    public SuspendContinuation3(Job owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= -2147483648;
        return this.owner.collect(null, null, null, this);
    }
}
