/*
 * Holds what one suspending emit call of StateUpdateCollector keeps across a suspension, and
 * re-enters emit when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

// Continuation state for a suspending call of StateUpdateCollector.
public final class ContinuationState3 extends ContinuationImpl {
    public StateUpdateCollector scope;
    public kotlin.jvm.internal.Ref.ObjectRef accumulated;
    public Object result;
    public int label;
    public final StateUpdateCollector owner;

    public ContinuationState3(StateUpdateCollector stateUpdateCollector, Continuation continuation) {
        super(continuation);
        this.owner = stateUpdateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the continuation as resumed, so emit continues from
        // its saved label rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
