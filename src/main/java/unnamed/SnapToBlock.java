package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The body snapTo runs under the state's mutator: any running animation ends and the value jumps
 * to target, kept within the state's bounds.
 */
public final class SnapToBlock implements Function1 {
    public final AnimatableState state;
    public final Object target;

    public SnapToBlock(AnimatableState state, Object target, Continuation completion) {
        this.state = state;
        this.target = target;
    }

    @Override
    public Object invoke(Object completion) {
        this.state.reset();
        Object clamped = this.state.coerceToBounds(this.target);
        this.state.animationState.valueState.setValue(clamped);
        this.state.currentValue.setValue(clamped);
        return Unit.INSTANCE;
    }
}
