/*
 * A Function1 with two drawing bodies, chosen by which constructor built it. Built with an
 * IntStateRef, it moves a layer vertically by a share of perimeterFraction taken from the state's
 * current value. Built with an AnimatedFloatState, it draws the content and then masks it with a
 * horizontal gradient, so the content fades to transparent in bands at the edges. Both bodies read
 * the state on every call, so they follow the animation as it changes.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatFunction
        implements Function1 {

    /**
     * 0 comes from the IntStateRef constructor and 1 from the AnimatedFloatState one; invoke runs
     * the mask body for any value other than 0.
     */
    public final int variant;
    public final float perimeterFraction;
    public final IntStateRef animState;

    public FloatFunction(float perimeterFraction, AnimatedFloatState animState) {
        this.variant = 1;
        this.perimeterFraction = perimeterFraction;
        this.animState = animState;
    }

    public FloatFunction(float perimeterFraction, IntStateRef animState) {
        this.variant = 0;
        this.animState = animState;
        this.perimeterFraction = perimeterFraction;
    }

    @Override
    public final Object invoke(Object v) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        IntStateRef animState = this.animState;
        float perimeterFraction = this.perimeterFraction;
        switch (i) {
            case 0:
                LayerScope drawWithContent = (LayerScope) v;
                drawWithContent.getClass();
                // Example: a state value of 0.25 with a fraction of 40 gives (1 - 0.25) * 40 = 30;
                // a value of 1 leaves the layer unshifted.
                drawWithContent.setTranslationY((1.0f - ((Number) animState.getValue()).floatValue()) * perimeterFraction);
                return unit;
            default:
                ContentDrawer onDrawWithContent = (ContentDrawer) v;
                onDrawWithContent.getClass();
                DrawingScope drawUtils = onDrawWithContent;
                onDrawWithContent.drawContent();
                // The width is the high 32 bits of the packed size, read as float bits. If the
                // fraction or the width is zero or less, the content stays drawn with no mask.
                if (perimeterFraction <= 0.0f || Float.intBitsToFloat((int) (drawUtils.getSize() >> 32)) <= 0.0f) {
                    return unit;
                }
                // Gradient mask whose edge bands are perimeterFraction wide, clamped to half the width
                float edge = kotlin.ranges.RangesKt.coerceIn(perimeterFraction / Float.intBitsToFloat((int) (drawUtils.getSize() >> 32)), 0.0f, 0.5f);
                // The left stop is transparent only while the state value is negative, so the left
                // edge fades only then; the right stop is always transparent.
                long startColor = ((Number) animState.getValue()).floatValue() < 0.0f ? Color.Transparent : Color.Black;
                // The content is kept only where the horizontal gradient is opaque (DstIn).
                int[] colors = {ColorUtils.toArgb(startColor), ColorUtils.toArgb(Color.Black), ColorUtils.toArgb(Color.Black), ColorUtils.toArgb(Color.Transparent)};
                Paint mask = new Paint();
                mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                // Example: a fraction of 40 on a width of 200 gives an edge of 0.2, so the stops
                // are 0, 0.2, 0.8 and 1. A fraction of 150 gives 0.75, clamped to 0.5, so the two
                // bands meet in the middle.
                mask.setShader(new LinearGradient(0.0f, 0.0f, onDrawWithContent.width, 0.0f, colors, new float[]{0.0f, edge, 1.0f - edge, 1.0f}, Shader.TileMode.CLAMP));
                // The rect covers the whole draw area, so every drawn pixel's alpha is scaled by
                // the gradient's alpha at its x.
                onDrawWithContent.canvas.drawRect(0.0f, 0.0f, onDrawWithContent.width, onDrawWithContent.height, mask);
                return unit;
        }
    }
}
