package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;

/**
 * Base of the compiled suspend lambdas: a ContinuationImpl that is also a function of the given
 * arity (the receiver and parameters, then the continuation).
 */
public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase {
    private final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }
}
