package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

/**
 * A request to bring bounds into view: source gives the bounds to show (null once they are gone),
 * and the continuation is resumed when the request is done or cancelled with its group.
 */
public final class PendingRequest {
    public final Function0 source;
    public final CancellableContinuation continuation;

    public PendingRequest(Function0 source, CancellableContinuation continuation) {
        this.source = source;
        this.continuation = continuation;
    }
}
