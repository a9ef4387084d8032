/*
 * Continuation for Coroutines.connectAndResume. Each resume stores the result, sets the label's
 * sign bit, and calls that method again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeState extends ContinuationImpl {
    public int label;
    public Object result;
    public JobRef jobRef;
    public ContinuationOwner dataRef;

    public ResumeState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Coroutines.connectAndResume(null, null, this);
    }
}
