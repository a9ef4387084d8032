/*
 * Carries the suspended state of a PlaybackRequestHandler.executeAction call. invokeSuspend stores
 * the resumed value in right, sets the sign bit of state, and calls executeAction again on the
 * same handler with null arguments and this object. The re-entered call therefore gets its state
 * only through this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendContinuation2 extends ContinuationImpl {
    public final PlaybackRequestHandler helper;
    public Item owner;
    public String tag;
    public Function2 config;
    public String label;
    public Object left;
    public Object right;
    public int state;

    public SuspendContinuation2(PlaybackRequestHandler playbackRequestHandler, Continuation continuation) {
        super(continuation);
        this.helper = playbackRequestHandler;
    }

    @Override // unnamed.ScopedJob
    public final Object invokeSuspend(Object obj) {
        this.right = obj;
        this.state |= Integer.MIN_VALUE;
        return this.helper.executeAction(null, null, null, this);
    }
}
