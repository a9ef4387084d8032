/*
 * Applies the current value of an IntStateRef, read as a float, to the object passed to invoke,
 * with id deciding which property is set. Ids 1, 2, 4 and 5 set alpha, 0 sets translationY, and 3
 * and 7 set both scales; these branches return Unit. Id 6 instead converts the value to pixels
 * through a Density and returns a PackedOffset. The state is read on every call, so each invoke
 * applies the latest value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PropertyBinder implements Function1 {
    public final int id;
    public final IntStateRef state;

    /**
     * The argument order is state then id, the reverse of the field order.
     */
    public PropertyBinder(IntStateRef state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke(Object target) {
        Unit unit = Unit.INSTANCE;
        IntStateRef state = this.state;
        switch (this.id) {
            case 0: {
                LayerScope layer = (LayerScope) target;
                // The state value must be a Number; anything else throws ClassCastException here
                // and in every other branch.
                layer.setTranslationY(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 1: {
                LayerScope layer = (LayerScope) target;
                layer.setAlpha(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 2: {
                LayerScope layer = (LayerScope) target;
                layer.setAlpha(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 3: {
                LayerScope layer = (LayerScope) target;
                layer.setScaleX(((Number) state.getValue()).floatValue());
                // Cases 3 and 7 pass the same value to both scales.
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 4: {
                LayerScope layer = (LayerScope) target;
                layer.setAlpha(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 5: {
                LayerScope layer = (LayerScope) target;
                layer.setAlpha(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 6: {
                Density density = (Density) target;
                // x in the upper 32 bits, y left at zero
                long packed = (long) density.roundToPx(((Number) state.getValue()).floatValue()) << 32;
                return new PackedOffset(packed);
            }
            case 7: {
                LayerScope layer = (LayerScope) target;
                layer.setScaleX(((Number) state.getValue()).floatValue());
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
            // Any id outside 0 to 7 falls through to the alpha setter.
            default: {
                LayerScope layer = (LayerScope) target;
                layer.setAlpha(((Number) state.getValue()).floatValue());
                return unit;
            }
        }
    }
}
