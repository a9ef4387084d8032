/*
 * Draw callback that strokes a rounded rectangle in backgroundColor and then an arc in
 * progressColor. The arc's sweep follows progressValue, or makes a full turn when indeterminate.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProgressArcDrawer implements Function1 {
    public final long backgroundColor;
    
    public final boolean indeterminate;
    
    public final IntStateRef progressValue;
    
    public final long progressColor;
    
    public ProgressArcDrawer(Theme theme, long backgroundColor, boolean indeterminate, IntStateRef progressState, long progressColor) {
        this.backgroundColor = backgroundColor;
        this.indeterminate = indeterminate;
        this.progressValue = progressState;
        this.progressColor = progressColor;
    }
    
    @Override
    public Object invoke(Object obj) {
        DrawUtils drawUtils = (DrawUtils) obj;
        float inset = 2;
        // The size is unpacked from its packed long, and 4 is subtracted so the shapes, drawn at
        // offset (2, 2), keep a 2-unit margin on every side. A 100 by 60 area gives a 96 by 56
        // shape.
        float width = Float.intBitsToFloat((int) (drawUtils.getSize() >> 32)) - ((float) 4);
        float height = Float.intBitsToFloat((int) (drawUtils.getSize() & 4294967295L)) - ((float) 4);
        // Two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
        long arcSize = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
        long topLeft = ((long) Float.floatToRawIntBits(inset) << 32) | (Float.floatToRawIntBits(inset) & 4294967295L);
        StrokeStyle trackStroke = new StrokeStyle(30, (float) 4);
        drawUtils.drawRoundRect(this.backgroundColor, topLeft, arcSize, trackStroke);
        // Indeterminate forces 100; otherwise the int state is read again on each draw.
        float progress = this.indeterminate ? 100 : ((Number) this.progressValue.getValue()).floatValue();
        if (progress > 0) {
            // Percent maps to degrees: 25 gives 90 and 100 gives 360. A progress of 0 or below
            // skips the arc, but the track is still drawn.
            float sweepAngle = (progress * 360) / 100;
            long arcTopLeft = ((long) Float.floatToRawIntBits(inset) << 32) | (Float.floatToRawIntBits(inset) & 4294967295L);
            StrokeStyle progressStroke = new StrokeStyle(26, (float) 4);
            drawUtils.drawArc(this.progressColor, sweepAngle, arcTopLeft, arcSize, progressStroke);
        }
        return Unit.INSTANCE;
    }
    
}
