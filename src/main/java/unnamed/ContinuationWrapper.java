/*
 * Wraps a continuation so that it reports a supplied coroutine context instead of the delegate's
 * own, while each result passed to resumeWith goes unchanged to the delegate.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;
    public final CoroutineContext context;

    public ContinuationWrapper(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation cVar = this.delegate;
        // The delegate joins the coroutine stack-frame chain only when it is itself a frame;
        // otherwise the chain ends here.
        if (cVar instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) cVar;
        }
        return null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
