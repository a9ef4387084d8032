package unnamed;

/**
 * One listener of a ListenerSet with the event flags gathered for it since its last iteration
 * event. pending is set when an event reached it; released when it was removed or the set
 * released.
 */
public final class ListenerEntry {
    public final Object listener;
    public FlagsBuilder eventBuilder = new FlagsBuilder();
    public boolean pending;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
