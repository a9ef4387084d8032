package unnamed;

/**
 * A navigation event state; handler is the back callback it is registered with, if any.
 */
public final class NavigationStateEntry {
    public BackCallback handler;
}
