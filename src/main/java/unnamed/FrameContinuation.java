/*
 * Carries the locals of a suspended runSpringAnimation call. invokeSuspend stores the resumed
 * value in cachedResult, sets the sign bit of pending, and calls runSpringAnimation again with
 * null and zero arguments and this object as its continuation. The re-entered call therefore gets
 * its state only through this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FrameContinuation extends ContinuationImpl {
    public Object cachedResult;
    public int pending;
    public FrameSource source;
    public int index;
    public Counter decoder;
    public int count;
    public PendingValue buffer;
    public FrameTarget target;
    public int limit;
    public float scaleX;
    public float scaleY;
    public float scaleZ;

    @Override // unnamed.ScopedJob
    public final Object invokeSuspend(Object obj) {
        this.cachedResult = obj;
        this.pending |= Integer.MIN_VALUE;
        return ComposeHelpersKt.runSpringAnimation(null, 0, 0, null, this);
    }

    public FrameContinuation(Continuation continuation) {
        super(continuation);
    }
}
