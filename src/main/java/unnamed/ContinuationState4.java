/*
 * Continuation frame for a suspending call on an XOwner: invokeSuspend stores the incoming result,
 * sets the sign bit of labelState and re-enters owner.resume with itself.
 */
package unnamed;

public final class ContinuationState4 extends SuspendContinuation {
    public Object spilled;
    public Object result;
    public int labelState;
    public final XOwner owner;

    public ContinuationState4(XOwner xOwner, SuspendContinuation completion) {
        super(completion);
        owner = xOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        labelState |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
