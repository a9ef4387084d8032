package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatFallbackSetter implements Function1 {
    public final boolean useCustomValue;
    public final UpNextDragState source;
    public final IntStateRef fallbackValue;

    public FloatFallbackSetter(boolean useCustomValue, UpNextDragState source, IntStateRef fallbackValue) {
        this.useCustomValue = useCustomValue;
        this.source = source;
        this.fallbackValue = fallbackValue;
    }

    @Override
    public final Object invoke(Object obj) {
        LayerScope receiver = (LayerScope) obj;
        receiver.getClass();
        UpNextDragState state;
        float value;
        // The live drag position is used only when a custom value is requested and the source
        // exists and its rows show the new order; otherwise the fallback state value is used.
        if (this.useCustomValue && (state = this.source) != null && state.dropped) {
            value = state.offset.get();
        } else {
            value = ((Number) this.fallbackValue.getValue()).floatValue();
        }
        receiver.setTranslationX(value);
        return Unit.INSTANCE;
    }
}
