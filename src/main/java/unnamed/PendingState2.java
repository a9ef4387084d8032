package unnamed;

/**
 * An action (a PendingAction) waiting on a condition (a CheckProvider): it runs while the
 * condition fails.
 */
public final class PendingState2 {
    public final Object condition;
    public final Object action;

    public PendingState2(Object condition, Object action) {
        this.condition = condition;
        this.action = action;
    }
}
