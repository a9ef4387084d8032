package unnamed;

/**
 * A pool that keeps up to capacity released objects for reuse.
 */
public final class ObjectPool {
    public final int capacity;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }
}
