package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Stroke;

/**
 * Where a draw block draws: its draw context (canvas, size, the layer being recorded), the
 * density to turn dp into pixels and the layout direction.
 */
public interface DrawingScope extends Density {
    DrawContext drawContext();

    LayoutDirection getLayoutDirection();

    /** The size drawn in, float bits, width high. */
    default long getSize() {
        return drawContext().getSize();
    }

    /**
     * drawPath: path in color, stroked with style (a Stroke) or filled when style is null; mask is
     * the compiled call's default-argument mask.
     */
    static void drawPath(DrawingScope scope, Path2 path, long color, DrawStyle style, int mask) {
        GraphicsPaint paint = new GraphicsPaint();
        paint.setColor(color);
        if (style instanceof Stroke) {
            paint.setStyle(1);
            paint.nativePaint.setStrokeWidth(((Stroke) style).getWidth());
        }
        scope.drawContext().getCanvasOps().drawPath(path, paint);
    }
}
