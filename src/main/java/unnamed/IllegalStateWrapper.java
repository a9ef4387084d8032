/*
 * Wraps an IllegalStateException together with ExceptionInfo by passing both to WrappedException.
 */
package unnamed;

public final class IllegalStateWrapper extends WrappedException {
    public IllegalStateWrapper(IllegalStateException illegalStateException, ExceptionInfo exceptionInfo) {
        super(illegalStateException, exceptionInfo);
    }
}
