package unnamed;

import java.io.Serializable;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Base of the compiled suspend functions and lambdas: resumeWith runs invokeSuspend and hands its
 * result up the chain of completions until one suspends or a foreign continuation takes it.
 */
public abstract class BaseContinuation extends ResumeWithRoot implements Serializable {
    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public void releaseIntercepted() {
    }

    /**
     * Takes a resume that must first go through the dispatcher of the context, and returns true
     * when it did; this base has no dispatcher and returns false.
     */
    public boolean resumeThroughDispatcher(Object result) {
        return false;
    }

    public Continuation create(Continuation completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public final void resumeRaw(Object result) {
        if (resumeThroughDispatcher(result)) {
            return;
        }
        // A loop instead of recursion keeps the stack flat when completions are BaseContinuations.
        BaseContinuation current = this;
        Object param = result;
        while (true) {
            Continuation completion = current.completion;
            completion.getClass();
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
            } catch (Throwable exception) {
                outcome = ResultKt.createFailure(exception);
            }
            current.releaseIntercepted();
            if (completion instanceof BaseContinuation) {
                current = (BaseContinuation) completion;
                param = outcome;
            } else {
                completion.resumeWith(outcome);
                return;
            }
        }
    }
}
