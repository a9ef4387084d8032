package unnamed;

/**
 * A slot entry that holds an observer for the composition (owner) it sits in; the owner releases
 * it, and teardown clears the observer.
 */
public final class ObserverHolder {
    public ComposableHost owner;
    public Object observer;
}
