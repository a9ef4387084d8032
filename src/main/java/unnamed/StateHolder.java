package unnamed;

/**
 * Holds one SelectionMap, created with the holder and never replaced.
 */
public final class StateHolder {
    public final SelectionMap state = new SelectionMap();
    /** The app's telemetry recorder, which counts the core's panics. */
    public final Scope scope;

    public StateHolder(Scope scope) {
        this.scope = scope;
    }
}
