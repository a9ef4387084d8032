package unnamed;

/**
 * Holds a single listener in a final field that is never replaced.
 */
public final class ListenerHolder {
    public final SuspendFunction2 listener;

    public ListenerHolder(SuspendFunction2 suspendFunction2) {
        listener = suspendFunction2;
    }
}
