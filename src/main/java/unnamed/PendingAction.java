package unnamed;

/**
 * An action kept for later.
 */
public interface PendingAction {
    void run();
}
