package unnamed;

/** What fires an image reload (DispatchRunnable 9): the state whose Bar holds the loaders. */
public final class Trigger {
    public final ResumeBarState state;

    public Trigger(ResumeBarState state) {
        this.state = state;
    }
}
