/*
 * A continuation that, when resumed, stores the result in input, sets the top bit of state and
 * calls Worker.process again, passing itself as the only non-null argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class MultiFieldContinuation extends ContinuationImpl {
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Function1 registry;
    public Object fourthValue;
    public Object fifthValue;
    public Object sixthValue;
    public Object seventhValue;
    public Object eighthValue;
    public Object input;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return Worker.process(null, null, null, null, null, null, this);
    }

    public MultiFieldContinuation(Continuation continuation) {
        super(continuation);
    }
}
