package unnamed;

/**
 * An [IllegalStateException] that uses the same [reason] for its toString and its message
 */
public final class ReasonedIllegalStateException extends IllegalStateException {

    public final String reason;

    /**
     * [reason] is used as the [getMessage]
     */
    public ReasonedIllegalStateException(String reason) {
        this.reason = reason;
    }

    /**
     * Returns reason directly, because the constructor passes no message to the superclass.
     */
    @Override
    public final String getMessage() {
        return reason;
    }
}
