package unnamed;

/**
 * A numbered state marker; 0 is the empty state (SharedUtils.emptyState).
 */
public final class StateToken {
    public final int value;

    public StateToken(int value) {
        this.value = value;
    }
}
