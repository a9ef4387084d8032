/*
 * Resumes a PlaybackQueue suspend call. It stores the resumed value in result, sets the sign bit
 * of label while keeping the other bits, and calls the owner's c again with this same object.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlaybackQueue owner;

    public ResumeContinuation2(PlaybackQueue playbackQueue, ContinuationImpl completion) {
        super(completion);
        this.owner = playbackQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(this);
    }
}
