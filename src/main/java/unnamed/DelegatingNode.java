/*
 * Scoped coroutine that runs in the given context and, on completion, hands its result to the
 * caller's continuation target. afterCompletion resumes target through cancellable dispatch, while
 * setValueDirect resumes it in place on the current thread.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public class DelegatingNode extends AbstractCoroutine implements CoroutineStackFrame {
    public final Continuation target;

    public DelegatingNode(Continuation uCont, CoroutineContext context) {
        super(context, true);
        this.target = uCont;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // target is exposed as the caller frame only when it is itself a stack frame, so debug
        // stack traces can walk past this node.
        Continuation uCont = this.target;
        if (uCont instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) uCont;
        }
        return null;
    }

    @Override
    public void afterCompletion(Object value) {
        DispatchedContinuationKt.resumeCancellableWith(ComposeHelpersKt.getOrCreateChildContext(this.target), CompletionStateKt.recoverResult(value, this.target));
    }

    public void setValueDirect(Object value) {
        // recoverResult turns the completion state into a success or failure result before it
        // reaches target.
        this.target.resumeWith(CompletionStateKt.recoverResult(value, this.target));
    }
}
