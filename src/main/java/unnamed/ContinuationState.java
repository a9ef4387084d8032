/*
 * Holds the suspended state for AudioHomeUiUtils.dispatchToSubscribers. Resuming stores the value
 * in result, sets label's sign bit, then calls that function again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl {
    public DensityDelegate flow;
    public int label;
    public JobRef sink;
    public Object result;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AudioHomeUiUtils.dispatchToSubscribers(null, null, this);
    }
}
