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

    // Set while a resume goes through the dispatcher, so that the dispatched resume runs the body.
    private transient volatile boolean dispatching;

    /**
     * The continuation that the context's interceptor wraps this one in, made once and kept in
     * parent; this one itself when the context has no interceptor.
     */
    public final Continuation intercepted() {
        Continuation intercepted = parent;
        if (intercepted == null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            intercepted = interceptor != null ? interceptor.interceptContinuation(this) : this;
            parent = intercepted;
        }
        return intercepted;
    }

    /**
     * kotlinx resumes a suspended body from wherever its event happened (the timer thread after a
     * delay, the sender of a channel ...); like Kotlin's own continuations, the body then runs on
     * the dispatcher of its context: the resume is handed to the intercepted continuation, which
     * dispatches and resumes this one again.
     */
    @Override
    public boolean resumeThroughDispatcher(Object result) {
        if (dispatching) {
            dispatching = false;
            return false;
        }
        Continuation intercepted = intercepted();
        if (intercepted == this) {
            return false;
        }
        dispatching = true;
        intercepted.resumeWith(result);
        return true;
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
