package unnamed;

/** A future's state as the atomic helpers swap it: its value, its listeners and its waiting threads. */
public class FutureBase {
    public volatile Object value;
    public volatile FutureListener listeners;
    public volatile FutureWaiter waiters;
}
