/*
 * Flow collector that writes each emitted value into a DelegatedState and returns Unit
 * immediately, without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ValueSetter implements FlowCollector {
    /**
     * Read only by the switch in emit; the constructor takes target first and kind second.
     */
    public final int kind;
    public final DelegatedState target;

    public ValueSetter(DelegatedState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every kind sets target to the emitted value and returns Unit. The switch arms behave
     * identically.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        Unit result = Unit.INSTANCE;
        // A null target would throw a NullPointerException on the first emission.
        DelegatedState state = this.target;
        switch (i) {
            case 0:
                state.setValue(obj);
                return result;
            case 1:
                state.setValue(obj);
                return result;
            case 2:
                state.setValue(obj);
                return result;
            default:
                state.setValue(obj);
                return result;
        }
    }
}
