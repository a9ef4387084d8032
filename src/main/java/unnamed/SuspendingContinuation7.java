package unnamed;

public final class SuspendingContinuation7 extends ScopedJob {

    public final PlaybackController3 owner;
    public PlaybackStep stateMachine;
    public Object result;
    public int label;

    public SuspendingContinuation7(PlaybackController3 owner, ScopedJob continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering ensurePending with this object, which
        // marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.ensurePending(this);
    }
}
