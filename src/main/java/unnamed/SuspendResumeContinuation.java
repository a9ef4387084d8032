/*
 * The continuation for the owner's emit. Each resume stores the result, sets the top bit of label,
 * and calls emit again with this continuation and a null value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public final SwitchedFlowCollector owner;
    public Object result;
    public int label;

    public SuspendResumeContinuation(SwitchedFlowCollector switchedFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = switchedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
