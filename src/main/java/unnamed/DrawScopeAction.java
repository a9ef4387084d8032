/*
 * Implements a draw callback whose mode is fixed by the constructor used. Mode 0 draws the node's
 * content first and then a rect with the brush, so the rect lies on top. Mode 1 draws a progress
 * bar as up to two rounded rects: the filled part in start and the remainder in end, with a gap
 * between them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawScopeAction implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final long start;
    public final long end;

    public DrawScopeAction(FillSource fillSource, long j, long j2, Streams streams) {
        this.mode = 0;
        this.first = fillSource;
        this.start = j;
        this.end = j2;
        this.second = streams;
    }

    public DrawScopeAction(FloatState floatState, Function0 coreLoadable, long j, long j2) {
        this.mode = 1;
        this.first = floatState;
        this.second = coreLoadable;
        this.start = j;
        this.end = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                PaintBrush brush = (PaintBrush) obj3;
                Streams streams = (Streams) obj2;
                ContentDrawContext drawScope = (ContentDrawContext) obj;
                drawScope.drawContent();
                DrawUtils.drawRect(drawScope, brush, this.start, this.end, 0.0f, streams, 0, 104);
                return unit;
            default:
                IntStateRef long2 = (IntStateRef) obj3;
                Function0 coreLoadable = (Function0) obj2;
                DrawUtils drawUtils = (DrawUtils) obj;
                drawUtils.getClass();
                float f;
                if (long2 != null) {
                    f = ((Number) long2.getValue()).floatValue();
                } else {
                    Float progress = (Float) coreLoadable.invoke();
                    // The progress is clamped to 0..1 and scaled to a percent from 0 to 100, with
                    // null treated as 0.
                    f = kotlin.ranges.RangesKt.coerceIn(progress != null ? progress.floatValue() : 0.0f, 0.0f, 1.0f) * 100.0f;
                }
                long d = drawUtils.getSize();
                // getSize packs width into the high 32 bits and height into the low 32 bits, both
                // as float bits.
                float intBitsToFloat = Float.intBitsToFloat((int) (d & 4294967295L));
                // Half the height serves as each corner radius, which makes the ends fully round.
                float f2 = intBitsToFloat / 2.0f;
                boolean z = f > 0.0f;
                boolean z2 = f < 100.0f;
                // The gap appears only while progress is strictly between 0 and 100, since only
                // then are both rects drawn.
                float f3 = (z && z2) ? f2 : 0.0f;
                long d2 = drawUtils.getSize();
                float intBitsToFloat2 = Float.intBitsToFloat((int) (d2 >> 32));
                // Example: width 200, height 10, f 50 gives f2 5, f3 5 and f4 (200-5)*50/100 =
                // 97.5. At f 100, f4 is the full width.
                float f4 = z2 ? ((intBitsToFloat2 - f3) * f) / 100.0f : intBitsToFloat2;
                if (z) {
                    // Packs the size (f4, height) for the filled part, which starts at the origin.
                    long startPath = ((long) Float.floatToRawIntBits(f4) << 32) | (Float.floatToRawIntBits(intBitsToFloat) & 4294967295L);
                    long startFill = ((long) Float.floatToRawIntBits(f2) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
                    drawUtils.drawRoundRect(this.start, 0L, startPath, startFill);
                }
                if (z2) {
                    // The remainder starts at x = f4 + gap (102.5 in the example) and spans the
                    // width left over (97.5).
                    long intBitsToFloat3 = (long) Float.floatToRawIntBits(f4 + f3) << 32;
                    long zero = Float.floatToRawIntBits(0.0f) & 4294967295L;
                    long endPath = ((long) Float.floatToRawIntBits(intBitsToFloat2 - f4 - f3) << 32) | (Float.floatToRawIntBits(intBitsToFloat) & 4294967295L);
                    long innerStartFill = ((long) Float.floatToRawIntBits(f2) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
                    drawUtils.drawRoundRect(this.end, intBitsToFloat3 | zero, endPath, innerStartFill);
                }
                return unit;
        }
    }
}
