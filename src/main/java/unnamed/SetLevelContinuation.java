/*
 * Suspend lambda that, given a FloatMapper, maps the captured level through it and stores the
 * result in target.value.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SetLevelContinuation extends SuspendLambda implements Function2 {
    public Object input;
    public final FloatHolder target;
    public final float level;

    public SetLevelContinuation(FloatHolder target, float level, Continuation completion) {
        super(2, completion);
        this.target = target;
        this.level = level;
    }

    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance that holds the scope as its input before running, so
        // separate calls do not share input.
        return ((SetLevelContinuation)this.create((Continuation)completion, (FloatMapper)scope)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Continuation completion, Object value) {
        SetLevelContinuation continuation = new SetLevelContinuation(this.target, this.level, completion);
        continuation.input = value;
        return continuation;
    }

    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any mapping happens.
        ResultKt.throwOnFailure(result);
        float mapped = ((FloatMapper)this.input).map(this.level);
        this.target.value = mapped;
        return Unit.INSTANCE;
    }
}
