package unnamed;

/**
 * A timed task that resumes its continuation once its time is reached.
 */
public final class DelayedAction extends DelayedTask {
    public final Continuation2 action;
    public final TaskLoop target;
    
    public DelayedAction(TaskLoop loop, long timeNanos, Continuation2 continuation) {
        super(timeNanos);
        this.target = loop;
        this.action = continuation;
    }
    
    @Override
    public void run() {
        // The continuation resumes directly on the running loop, without dispatching again.
        this.action.resumeUndispatched(this.target);
    }
    
    @Override
    public String toString() {
        return super.toString() + this.action;
    }
}
