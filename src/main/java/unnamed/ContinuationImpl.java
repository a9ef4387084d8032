package unnamed;

import sun.misc.Unsafe;

public abstract class ContinuationImpl extends BaseContinuation {
    public transient ContinuationRef parent;
    public final ConfigFlow context;

    public ContinuationImpl(ContinuationRef continuation) {
        // The context comes from the given continuation. A null continuation leaves a null
        // context, and getContext then throws.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public ConfigFlow getContext() {
        ConfigFlow context = this.context;
        context.getClass();
        return context;
    }

    @Override
    public void releaseIntercepted() {
        ContinuationRef obj = parent;
        // Nothing is released unless an intercepted continuation was recorded and it is not this
        // object.
        if (obj != null && obj != this) {
            ContextElement element = getContext().get(LayoutNodeProps.interceptorKey);
            // The context must contain an interceptor element; without one this throws.
            element.getClass();
            CoroutineDispatcherBase dispatcher = (CoroutineDispatcherBase) element;
            PendingContinuation pending = (PendingContinuation) obj;
            Unsafe unsafe;
            long offset;
            // Spin while the pending continuation is still claimed
            do {
                unsafe = UnsafeHolder.UNSAFE;
                offset = PendingContinuation.stateOffset;
            } while (unsafe.getObjectVolatile(pending, offset) == ModifierUtils.claimedMarker);
            // The state is read again after the claim clears. Only a CancellableTask is detached;
            // any other state is left alone.
            Object objectVolatile = unsafe.getObjectVolatile(pending, offset);
            CancellableTask task;
            if (objectVolatile instanceof CancellableTask) {
                task = (CancellableTask) objectVolatile;
            } else {
                task = null;
            }
            if (task != null) {
                task.detachChild();
            }
        }
        // Parent is always replaced by the released marker, even when nothing was intercepted.
        parent = ContinuationMarkers.released;
    }

    public ContinuationImpl(ContinuationRef continuation, ConfigFlow configFlow) {
        super(continuation);
        this.context = configFlow;
    }
}
