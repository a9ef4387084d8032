package unnamed;

/**
 * A state as it stood when taken.
 */
public final class StateSnapshot {
    public final Object state;

    public StateSnapshot(Object state) {
        this.state = state;
    }
}
