package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The layer of one loading dot: its alpha is the opacity the running phase gives its place, so
 * the brightest step walks from dot to dot (kind 1, the only one its callers make).
 */
public final class DotAlphaLambda implements Function1 {
    public final List opacities;
    public final int index;
    public final AnimatedFloatState phase;
    public final int kind;

    public DotAlphaLambda(List opacities, int index, AnimatedFloatState phase, int kind) {
        this.opacities = opacities;
        this.index = index;
        this.phase = phase;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target) {
        int count = this.opacities.size();
        int step = (int) ((Number) this.phase.getValue()).floatValue();
        // For example, with three opacities at step 1, dot 0 takes the last one, dot 1 the first.
        int slot = ((step - this.index) % count + count) % count;
        ((LayerScope) target).setAlpha(((Number) this.opacities.get(slot)).floatValue());
        return Unit.INSTANCE;
    }
}
