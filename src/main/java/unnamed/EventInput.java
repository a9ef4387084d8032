package unnamed;

/** A source of back events attached to a DispatcherNode; detach is called when the node is disposed. */
public abstract class EventInput {
    public abstract void detach();
}
