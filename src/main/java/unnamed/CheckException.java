package unnamed;

/**
 * A failed argument check (SharedUtils.checkArgument).
 */
public final class CheckException extends Exception {
    public CheckException(String message) {
        super(message);
    }
}
