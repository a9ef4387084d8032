package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A rectangular border's draw block over its content: the rect at topLeft of the given size
 * (float bits, x high), painted with the brush, filled or stroked as the style says.
 */
public final class JumpRect implements Function1 {
    public final Brush brush;
    public final long topLeft;
    public final long size;
    public final DrawStyle style;

    public JumpRect(Brush brush, long topLeft, long size, DrawStyle style) {
        this.brush = brush;
        this.topLeft = topLeft;
        this.size = size;
        this.style = style;
    }

    @Override
    public final Object invoke(Object receiver) {
        ContentDrawer scope = (ContentDrawer) receiver;
        scope.drawContent();
        android.graphics.Paint paint = BrushPaint.nativePaintOf(this.brush, this.size, 1.0f);
        if (this.style instanceof Stroke) {
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            paint.setStrokeWidth(((Stroke) this.style).getWidth());
        }
        float left = Float.intBitsToFloat((int) (this.topLeft >> 32));
        float top = Float.intBitsToFloat((int) this.topLeft);
        scope.canvas.drawRect(left, top, left + Float.intBitsToFloat((int) (this.size >> 32)), top + Float.intBitsToFloat((int) this.size), paint);
        return Unit.INSTANCE;
    }
}
