package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationImpl extends BaseContinuation {
    public transient Continuation parent;
    public final CoroutineContext context;

    public ContinuationImpl(Continuation continuation) {
        // The context comes from the given continuation. A null continuation leaves a null
        // context, and getContext then throws.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        context.getClass();
        return context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation obj = parent;
        // Nothing is released unless an intercepted continuation was recorded and it is not this
        // object.
        if (obj != null && obj != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            // The context must contain an interceptor element; without one this throws.
            element.getClass();
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(obj);
        }
        // Parent is always replaced by the released marker (this object), even when nothing was
        // intercepted.
        parent = this;
    }

    public ContinuationImpl(Continuation continuation, CoroutineContext configFlow) {
        super(continuation);
        this.context = configFlow;
    }
}
