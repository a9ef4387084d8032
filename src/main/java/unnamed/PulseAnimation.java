/*
 * On each invoke, draws three circles across the area, with scale and alpha following a cycle
 * driven by the phase state. Each circle's position in the cycle gives a level from 0 to 1. The
 * level ramps up over fadeLength, holds for 700 units, ramps down over fadeLength and then stays
 * 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Draws three circles in a row whose size and opacity pulse one after another.
public final class PulseAnimation implements Function1 {
    public final float startX;
    public final float startY;
    public final float period;
    public final float fadeLength;
    /**
     * Used as the packed circle color, whose own alpha is scaled by each circle's level.
     */
    public final long durationNanos;
    public final StateValue phase;

    public PulseAnimation(float startX, float startY, Theme secondaryColor2, float period, float f, long j, AnimatedFloatState animatedFloatState) {
        this.startX = startX;
        this.startY = startY;
        this.period = period;
        this.fadeLength = f;
        this.durationNanos = j;
        this.phase = animatedFloatState;
    }

    @Override
    public final Object invoke(Object object) {
        DrawingScope drawScope = (DrawingScope) object;
        drawScope.getClass();
        // startX in pixels is each circle's diameter, and startY in pixels is the gap between
        // circles.
        float returnPx = drawScope.toPx(startX);
        float statXPx = drawScope.toPx(startY);
        for (int i = 0; i < 3; i++) {
            float phaseValue = ((Number) this.phase.getValue()).floatValue();
            float index = i;
            // Each circle runs 120 units behind the previous one within the period.
            float strength = ((phaseValue - 120.0f * index) % period + period) % period;
            // Example with fadeLength 300: a position of 150 gives level 0.5, so scale 0.75 and
            // alpha 0.5. Positions 300 to 1000 give level 1.
            float phase = strength < fadeLength ? strength / fadeLength : strength < fadeLength + 700.0f ? 1.0f : strength < (fadeLength * 2.0f) + 700.0f ? 1.0f - (((strength - fadeLength) - 700.0f) / fadeLength) : 0.0f;
            float f = (phase * 0.5f) + 0.5f;
            float alphaFloat = FloatRanges.clamp((phase * 1.0f) + 0.0f, 0.0f, 1.0f);
            long j = durationNanos;
            long color = Color.withAlpha(j, Color.getAlpha(j) * alphaFloat);
            float radius = returnPx / 2.0f;
            // The vertical center is half the draw height, read from the low 32 bits of the packed
            // size.
            float centerY = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) / 2.0f;
            // The center offset packs x into the high and y into the low 32 bits.
            DrawingScope.drawCircleDefault(drawScope, color, radius * f, ((long) Float.floatToRawIntBits((returnPx + statXPx) * index + radius) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), null, 120);
        }
        return Unit.INSTANCE;
    }
}
