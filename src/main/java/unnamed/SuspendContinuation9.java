/*
 * Continuation frame that keeps the resumed result and flag bits for AudioHomeUiUtils.consumeEach
 * and calls back into it on resume.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation9 extends ContinuationImpl {
    public RequestParams params;
    public FlowCollector repo;
    public ResultCallback callback;
    public Object result;
    public boolean started;
    public int suspendFlags;

    public SuspendContinuation9(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of suspendFlags before re-entering consumeEach with this frame.
        this.suspendFlags |= Integer.MIN_VALUE;
        return AudioHomeUiUtils.consumeEach(null, null, false, (Continuation) this);
    }
}
