/*
 * A continuation that stores its resumed value in result, sets the sign bit of label while keeping
 * the low bits, and calls owner.processSignal again with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation8 extends ContinuationImpl {

    public final PlaybackController2 owner;

    public Object result;
    public int label;

    public SuspendingContinuation8(
            PlaybackController2 playbackController2, Continuation scopedJob) {
        super(scopedJob);
        owner = playbackController2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.processSignal(null, this);
    }
}
