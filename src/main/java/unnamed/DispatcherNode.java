package unnamed;

/**
 * One node of a tree of back-event dispatchers: its back callbacks and event inputs, its child
 * dispatchers, and the registry of the tree's root that all callbacks are registered in.
 * CleanupAction kind 5 disposes a node with its descendants.
 */
public final class DispatcherNode {
    public DispatcherNode parent;
    public final LinkedObjectSet children = new LinkedObjectSet(0);
    public final LinkedObjectSet callbacks = new LinkedObjectSet(0);
    public final LinkedObjectSet inputHandlers = new LinkedObjectSet(0);
    public final CallbackRegistry registry;
    public boolean disposed;

    public DispatcherNode(DispatcherNode parent, CallbackRegistry registry) {
        this.parent = parent;
        this.registry = registry;
    }

    /** A disposed dispatcher can no longer be used. */
    public final void ensureActive() {
        if (disposed) {
            Assert.illegalState("This NavigationEventDispatcher has already been disposed.");
        }
    }
}
