/*
 * Continuation that stores the resumed result, sets the sign bit of label, and calls owner.process
 * again with itself.
 */
package unnamed;

public final class ResumeContinuation3 extends ContinuationImpl {
    public final PlaybackQueue owner;
    public int label;
    public Object result;

    public ResumeContinuation3(PlaybackQueue playbackQueue, ContinuationImpl completion) {
        super(completion);
        this.owner = playbackQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
