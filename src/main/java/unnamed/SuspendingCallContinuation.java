/*
 * Saves the locals of a suspended call sequence across suspension and resumes it through
 * CallStateMachine.runState.
 */
package unnamed;

import kotlin.coroutines.Continuation;

// Continuation that stores the resumed result before re-entering the
// CallStateMachine step function.
public final class SuspendingCallContinuation extends ContinuationImpl {
    public Object key;
    public TimeRange range;
    public Object listener;
    public Object result;
    public int flags;
    public Object scope;
    public PlaybackModel model;
    public Object callback;
    public TouchSample sample;
    public Object instance;
    public Object extra;
    public float floatValue;
    public boolean flagA;
    public Object payload;
    public MediaOwner owner;
    public Object argument;

    public SuspendingCallContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of flags marks this continuation as resumed before runState is
        // entered again.
        this.flags |= Integer.MIN_VALUE;
        // All other arguments are null. The fields of this object carry the saved state into the
        // step function.
        return CallStateMachine.runState((CallStateMachine) null, (MediaOwner) null, (Object) null, (ResultSink) null, (Object) null, (Object) null, (Object) null, this);
    }
}
