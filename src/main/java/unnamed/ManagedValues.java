package unnamed;

/**
 * A store of values a composition keeps (TaskDispatcher 22): it enters one composition once, and a
 * disposed store is not entered. Nothing puts values in it yet, so entering has nothing to restore.
 */
public final class ManagedValues {
    public boolean disposed;
    public boolean entered;

    public void enter() {
    }
}
