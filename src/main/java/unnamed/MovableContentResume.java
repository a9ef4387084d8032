/*
 * Continuation for owner.awaitWithTimeout. Each resume stores the result, sets the label's sign
 * bit, and calls that method again with this object.
 */
package unnamed;

public final class MovableContentResume extends ContinuationImpl {
    public Object result;
    public CoroutineScopeRef scope;
    public int label;
    public final ContinuationOwner owner;

    public MovableContentResume(ContinuationOwner continuationOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.awaitWithTimeout(0L, null, this);
    }
}
