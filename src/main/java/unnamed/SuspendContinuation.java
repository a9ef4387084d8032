/*
 * Continuation frame for StateUpdateCollector.emit. When resumed, it stores the result in input,
 * sets the sign bit of labelBits, and calls the owner's emit again with a null value and this
 * frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {

    public StateUpdateCollector pendingCollector;
    public final StateUpdateCollector owner;
    public Object result;
    public Object input;
    public int labelBits;

    public SuspendContinuation(StateUpdateCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
