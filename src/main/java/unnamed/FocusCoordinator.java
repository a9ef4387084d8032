package unnamed;

/**
 * Runs its callback when focus leaves while a request is pending.
 */
public final class FocusCoordinator {
    public final Runnable callback;

    public FocusCoordinator(Runnable callback) {
        this.callback = callback;
    }
}
