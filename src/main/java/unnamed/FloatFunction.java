package unnamed;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatFunction
        implements Function1 {

    public final int variant;
    public final float perimeterFraction;
    public final ObservableValue animState;

    /**
     * Variant 1 selects the gradient-mask branch of b; the other constructor gives 0, the shift
     * branch.
     */
    public FloatFunction(float perimeterFraction, AnimatedFloatState animState) {
        this.variant = 1;
        this.perimeterFraction = perimeterFraction;
        this.animState = animState;
    }

    public FloatFunction(float perimeterFraction, ObservableValue animState) {
        this.variant = 0;
        this.animState = animState;
        this.perimeterFraction = perimeterFraction;
    }

    @Override
    public final Object invoke(Object v) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ObservableValue animState = this.animState;
        float perimeterFraction = this.perimeterFraction;
        switch (i) {
            case 0:
                LayerTransform drawWithContent = (LayerTransform) v;
                drawWithContent.getClass();
                // Shift is (1 - value) * perimeterFraction: value 1 gives 0, and value 0.25 with
                // fraction 40 gives 30.
                drawWithContent.setShift((1.0f - ((Number) animState.getValue()).floatValue()) * perimeterFraction);
                return unit;
            default:
                qh1 onDrawWithContent = (qh1) v;
                onDrawWithContent.getClass();
                DrawUtils drawUtils = onDrawWithContent.l;
                // a() runs before the early return, so it happens even when no mask is drawn.
                onDrawWithContent.a();
                // Width is the float held in the high 32 bits of size(); a zero or negative width
                // or fraction skips the mask.
                if (perimeterFraction <= 0.0f || Float.intBitsToFloat((int) (drawUtils.size() >> 32)) <= 0.0f) {
                    return unit;
                }
                // Gradient mask whose edge bands are perimeterFraction wide, clamped to half the width
                float edge = kotlin.ranges.RangesKt.coerceIn(perimeterFraction / Float.intBitsToFloat((int) (drawUtils.size() >> 32)), 0.0f, 0.5f);
                long startColor = ((Number) animState.getValue()).floatValue() < 0.0f ? Color.Transparent : Color.Black;
                DrawUtils.fillRect(onDrawWithContent, GradientFactory.gradientOf(new Pair[]{new Pair(Float.valueOf(0.0f), new Color(startColor)), new Pair(Float.valueOf(edge), new Color(Color.Black)), new Pair(Float.valueOf(1.0f - edge), new Color(Color.Black)), new Pair(Float.valueOf(1.0f), new Color(Color.Transparent))}, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 6, 62);
                return unit;
        }
    }
}
