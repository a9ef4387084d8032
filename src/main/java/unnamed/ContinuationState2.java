/*
 * Continuation frame for SuspendBlock.run. The L$ fields keep the block, the flow collector and
 * the collect slot across a suspension, and the label records where to resume.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class ContinuationState2 extends ContinuationImpl {
    public Object result;
    public SuspendBlock L$0;
    public FlowCollector L$1;
    public CollectSlot L$2;
    public int label;
    public final SuspendBlock this$0;

    public ContinuationState2(SuspendBlock suspendBlock, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells run, by the Kotlin coroutine convention, that this
        // frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on resumption because the fields of this frame carry the
        // saved state.
        return this.this$0.run(null, this);
    }
}
