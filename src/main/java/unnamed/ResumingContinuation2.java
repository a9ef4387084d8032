/*
 * Continuation for MultiHolder.fetchOnce. On resume it stores the incoming result, sets the sign
 * bit of label to mark a resumption, and calls fetchOnce again with itself and null for the other
 * two arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumingContinuation2 extends ContinuationImpl {

    public Object savedValue;
    public PendingScope savedScope;
    public Object result;
    public int label;
    public final MultiHolder owner;

    public ResumingContinuation2(MultiHolder owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        label |= Integer.MIN_VALUE;
        return owner.fetchOnce(null, null, this);
    }
}
