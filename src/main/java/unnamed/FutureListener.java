package unnamed;

/** A listener of a future, in the future's list of listeners. */
public final class FutureListener {
    public final Runnable task;
    public FutureListener next;

    public FutureListener(Runnable task) {
        this.task = task;
    }
}
