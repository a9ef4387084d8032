package unnamed;

/** A thread waiting on a future, in the future's list of waiters. */
public final class FutureWaiter {
    public volatile Thread thread;
    public volatile FutureWaiter next;
}
