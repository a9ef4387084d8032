package unnamed;

/**
 * Checks one target for errors.
 */
public final class ErrorChecker {
    public final CheckTarget target;

    public ErrorChecker(CheckTarget target) {
        this.target = target;
    }
}
