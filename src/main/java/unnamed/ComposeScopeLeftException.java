/*
 * Cancellation raised when a composition-bound coroutine scope leaves; an argument of 1 selects
 * the first message.
 */
package unnamed;

public final class ComposeScopeLeftException extends java.util.concurrent.CancellationException {

    public ComposeScopeLeftException(int i1) {
        super(i1 == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition");
    }
}
