/*
 * Continuation frame for a suspending call on owner: saved, result and label persist across
 * resumptions, and each resume stores the result and passes this frame back to owner.D.
 */
package unnamed;

public final class ResumableFrame extends ContinuationImpl {
    public Object saved;
    public Object result;
    public int label;
    public final x03 owner;

    public ResumableFrame(x03 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.D(this);
    }
}
