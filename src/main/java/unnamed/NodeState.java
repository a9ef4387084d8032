package unnamed;

/** The provided value whose change NodeUpdateQueue passes down a chain (its key). */
public final class NodeState {
    public final Object key;

    public NodeState(Object key) {
        this.key = key;
    }
}
