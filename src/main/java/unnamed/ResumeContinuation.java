/*
 * A continuation that, when resumed, records the result in input, sets the top bit of state and
 * calls CoroutineHelper.execute, passing itself last and null or zero for the other arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;
import kotlin.jvm.functions.Function1;

public final class ResumeContinuation extends ContinuationImpl {
    public Scheduler scheduler;
    public SeekableSource result;
    public Function1 registry;
    public Deferred deferred;
    public Object input;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return CoroutineHelper.execute(null, null, 0L, null, this);
    }

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }
}
