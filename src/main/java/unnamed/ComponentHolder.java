package unnamed;

/**
 * An Android component that builds its dependency graph on first use: the application, or a
 * service whose graph hangs off the application's.
 */
public interface ComponentHolder {
    Object component();
}
