/*
 * Holds the reason of a failed outcome. Two failures are equal when their reasons are equal, and
 * the hash and string form come from the reason.
 */
package unnamed;

public final class Failure extends Outcome {
    public final FailureReason failure;

    public Failure(FailureReason reason) {
        this.failure = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Failure) && failure.equals(((Failure) obj).failure);
    }

    @Override
    public final int hashCode() {
        return failure.hashCode();
    }

    @Override
    public final String toString() {
        return "Fail(failure=" + failure + ')';
    }
}
