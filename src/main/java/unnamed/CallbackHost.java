package unnamed;

/**
 * Holds the callback a dialog currently hands its events to, if any.
 */
public final class CallbackHost {
    public CancellableCallback callback;
}
