/*
 * Keeps a suspended Worker.execute call's state across suspension; resuming stores the result and
 * calls execute again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendInvokeContinuation extends ContinuationImpl
{
    public JobState job;
    public JobRef jobRef;
    public boolean started;
    public Object result;
    public int label;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the top bit of label marks a resumption, so execute continues from the saved
        // label.
        this.label |= Integer.MIN_VALUE;
        return Worker.execute(null, false, null, this);
    }
    
    public SuspendInvokeContinuation(final Continuation continuation) {
        super(continuation);
    }
}
