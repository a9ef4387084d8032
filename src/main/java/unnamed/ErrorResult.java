/*
 * Wraps a single Throwable in a final field so it can be passed as a value.
 */
package unnamed;

public final class ErrorResult {
    public final Throwable cause;

    public ErrorResult(Throwable th) {
        this.cause = th;
    }
}
