/*
 * A continuation that calls a two-argument suspend function once, with the stored completion as
 * receiver and itself as continuation. It then returns whatever result it is resumed with.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class JobContinuation extends ContinuationImpl {
    public int state;
    public final Function2 dataSource;
    public final Continuation completion;

    public JobContinuation(Continuation continuation, CoroutineContext exception, Function2 broadcastFn, Continuation originalCompletion) {
        super(continuation, exception);
        this.dataSource = broadcastFn;
        this.completion = originalCompletion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Function2 broadcastFn;
        // state moves from 0 to 1 to 2: state 0 makes the call, state 1 takes the resumed result,
        // and any later resumption fails.
        int i = this.state;
        if (i == 0) {
            // State moves to 1 before the call, so if the function suspends, the next resumption
            // lands in the second branch.
            this.state = 1;
            ResultKt.throwOnFailure(result);
            broadcastFn = this.dataSource;
            // Checks that the function object really has arity 2 before calling it as one, and
            // throws a cast error otherwise.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(broadcastFn, 2);
            return broadcastFn.invoke(this.completion, this);
        } else if (i == 1) {
            this.state = 2;
            ResultKt.throwOnFailure(result);
            return result;
        } else {
            Assert.fail("This coroutine had already completed");
            return null;
        }
    }
}
