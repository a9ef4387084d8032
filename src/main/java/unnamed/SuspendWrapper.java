/*
 * Holds the resume state of a suspended PlaybackController3.releasePending call and re-enters that
 * call with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends ContinuationImpl {

    public final PlaybackController3 this$0;

    public SuspendWrapper(PlaybackController3 playbackController3,
                          Continuation scopedJob) {
        super(scopedJob);
        this$0 = playbackController3;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit set in label marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this$0.releasePending(this);
    }
}
