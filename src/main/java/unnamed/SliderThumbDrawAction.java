/*
 * Implements a draw callback for a slider-like control. It draws a full-width rounded bar, then a
 * rounded segment from the left edge to the thumb center. When enabled is true, it then draws a
 * circle at the thumb. When ticksState, hasTicks and enabled are all true, it adds an OutlineStyle
 * circle around the thumb. The fraction comes from fractionState, or from valueProvider while that
 * is null. A non-null fractionState also sets the bar height to activeSize and lets fixedValue set
 * the circle radius.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SliderThumbDrawAction implements Function1 {
    public final Function0 valueProvider;
    public final Float fixedValue;
    public final float thumbRadius;
    public final float activeSize;
    public final float inactiveSize;
    public final boolean enabled;
    public final long thumbPath;
    public final long trackPath;
    public final boolean hasTicks;
    public final long tickPath;
    public final float tickRadius;
    public final MutableValue fractionState;
    public final MutableValue ticksState;

    public SliderThumbDrawAction(Function0 coreLoadable, Float f, float f2, float f3, float f4, boolean z, long j, long j2, boolean z2, long j3, float f5, MutableValue snapshotState, MutableValue snapshotState2) {
        this.valueProvider = coreLoadable;
        this.fixedValue = f;
        this.thumbRadius = f2;
        this.activeSize = f3;
        this.inactiveSize = f4;
        this.enabled = z;
        this.thumbPath = j;
        this.trackPath = j2;
        this.hasTicks = z2;
        this.tickPath = j3;
        this.tickRadius = f5;
        this.fractionState = snapshotState;
        this.ticksState = snapshotState2;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawUtils drawUtils = (DrawUtils) obj;
        drawUtils.getClass();
        IntStateRef long2 = this.fractionState;
        Float value = (Float) long2.getValue();
        float floatValue = value != null ? value.floatValue() : ((Number) this.valueProvider.invoke()).floatValue();
        Number long3 = this.fixedValue;
        float radius = this.thumbRadius;
        float f;
        // The circle radius is fixedValue / 2 only when both fixedValue and fractionState are
        // non-null; otherwise it is thumbRadius.
        if (long3 != null) {
            if ((Float) long2.getValue() == null) {
                long3 = null;
            }
            if (long3 != null) {
                f = long3.floatValue() / 2.0f;
            } else {
                f = radius;
            }
        } else {
            f = radius;
        }
        float floatValue2 = (Float) long2.getValue() != null ? this.activeSize : this.inactiveSize;
        float intBitsToFloat = Float.intBitsToFloat((int) (drawUtils.getSize() & 4294967295L)) / 2.0f;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (drawUtils.getSize() >> 32));
        float f2 = 2.0f * radius;
        // Maps the clamped fraction across the width minus twice the radius, offset by the radius,
        // so the thumb center stays one radius in from each edge. Example: width 300, radius 10,
        // fraction 0.5 gives 0.5*280+10 = 150.
        float f4 = kotlin.ranges.RangesKt.coerceIn(floatValue, 0.0f, 1.0f) * (intBitsToFloat2 - f2) + radius;
        float half = floatValue2 / 2.0f;
        long startPath = ((long) Float.floatToRawIntBits(half) << 32) | (Float.floatToRawIntBits(half) & 4294967295L);
        // Centers the bar vertically: height 40 and bar height 4 give a top of 20-2 = 18.
        float top = intBitsToFloat - half;
        long startFill = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
        long width = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawUtils.getSize() >> 32)));
        int heightBits = Float.floatToRawIntBits(floatValue2);
        // Draws the full bar from x 0 across the whole width, with both corner radii set to half
        // the bar height.
        drawUtils.drawRoundRect(this.thumbPath, startFill, heightBits & 4294967295L | width << 32, startPath);
        long zero = Float.floatToRawIntBits(0.0f);
        long startPath2 = Float.floatToRawIntBits(top) & 4294967295L | zero << 32;
        // The segment is never narrower than the bar height. At fraction 0 with radius 2 and bar
        // height 4, f4 is 2 but the width is 4.
        long activeWidth = Float.floatToRawIntBits(f4 < floatValue2 ? floatValue2 : f4);
        long startFill2 = Float.floatToRawIntBits(floatValue2) & 4294967295L | activeWidth << 32;
        long endPath = this.trackPath;
        drawUtils.drawRoundRect(endPath, startPath2, startFill2, startPath);
        boolean enabled = this.enabled;
        if (enabled) {
            long startFill3 = ((long) Float.floatToRawIntBits(f4) << 32) | (Float.floatToRawIntBits(intBitsToFloat) & 4294967295L);
            DrawUtils.drawCircle(drawUtils, endPath, f, startFill3, null, 120);
        }
        if ((Boolean) this.ticksState.getValue() && this.hasTicks && enabled) {
            float f5 = Float.intBitsToFloat((int) (drawUtils.getSize() >> 32)) - f2;
            // Recomputes the same thumb center as f4, which places the ring on the thumb.
            float f6 = kotlin.ranges.RangesKt.coerceIn(floatValue, 0.0f, 1.0f) * f5 + radius;
            float f7 = this.tickRadius;
            float intBitsToFloat6 = Float.intBitsToFloat((int) (drawUtils.getSize() & 4294967295L)) / 2.0f;
            long startFill4 = ((long) Float.floatToRawIntBits(f6) << 32) | (Float.floatToRawIntBits(intBitsToFloat6) & 4294967295L);
            OutlineStyle style = new OutlineStyle(30, f7);
            // The ring radius is 1.5 times tickRadius plus the thumb radius: tickRadius 2 and
            // radius 10 give 13.
            DrawUtils.drawCircle(drawUtils, this.tickPath, 1.5f * f7 + radius, startFill4, style, 104);
        }
        return Unit.INSTANCE;
    }
}
