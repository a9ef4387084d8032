package unnamed;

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

    /** The centre of the size drawn in, as an offset (float bits, x high). */
    default long getCenter() {
        long size = getSize();
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2.0F;
        float y = Float.intBitsToFloat((int) size) / 2.0F;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Draws the path with the brush on the scope's canvas: stroked with the stroke's width when one is
     * given, filled otherwise. defaults is the caller's mask of arguments left at their defaults.
     */
    static void drawPath(DrawingScope scope, Path2 path, androidx.compose.ui.graphics.Brush brush, androidx.compose.ui.graphics.drawscope.Stroke stroke, int defaults) {
        GraphicsPaint paint = new GraphicsPaint();
        paint.nativePaint.set(BrushPaint.nativePaintOf(brush, scope.getSize(), 1.0F));
        if (stroke != null) {
            paint.nativePaint.setStyle(android.graphics.Paint.Style.STROKE);
            paint.nativePaint.setStrokeWidth(stroke.getWidth());
        }
        scope.drawContext().getCanvasOps().drawPath(path, paint);
    }
}
