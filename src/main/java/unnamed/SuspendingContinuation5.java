/*
 * Continuation for PollingSource.poll that keeps the resumed result and a label, and re-enters
 * poll with 0 and itself whenever it resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation5 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PollingSource owner;

    public SuspendingContinuation5(PollingSource source, Continuation continuation) {
        super(continuation);
        owner = source;
    }

    @Override  // unnamed.ScopedJob
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set on each resume, before poll is called again with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        PollingSource source = owner;
        return source.poll(0L, this);
    }
}
