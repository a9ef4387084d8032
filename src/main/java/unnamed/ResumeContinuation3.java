package unnamed;

public final class ResumeContinuation3 extends f40 {
    public final PlaybackQueue owner;
    public int label;
    public Object result;

    public ResumeContinuation3(PlaybackQueue playbackQueue, f40 completion) {
        this.owner = playbackQueue;
        super(completion);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so process continues from its saved
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
