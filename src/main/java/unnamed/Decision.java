package unnamed;

/**
 * What the core decides about an HTTP response (decide): success, retry after a timeout, retry
 * after a refused token, or failure with its HttpError. StatusFfiConverter reads and writes the
 * four variants.
 */
public abstract class Decision {
    public Decision() {
    }
}
