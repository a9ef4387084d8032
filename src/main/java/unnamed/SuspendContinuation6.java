/*
 * Continuation used when CollectorHolder.process suspends. On resumption it stores the result and
 * re-enters process with itself, so process can read result and label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorHolder owner;

    public SuspendContinuation6(CollectorHolder collectorHolder, Continuation continuation) {
        super(continuation);
        this.owner = collectorHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set on every resumption and leaves the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
