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
    static void drawPath(DrawingScope scope, Path2 path, androidx.compose.ui.graphics.Brush brush, Stroke stroke, int defaults) {
        GraphicsPaint paint = new GraphicsPaint();
        paint.nativePaint.set(BrushPaint.nativePaintOf(brush, scope.getSize(), 1.0F));
        if (stroke != null) {
            paint.nativePaint.setStyle(android.graphics.Paint.Style.STROKE);
            paint.nativePaint.setStrokeWidth(stroke.getWidth());
        }
        scope.drawContext().getCanvasOps().drawPath(path, paint);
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

    /**
     * drawImage: the srcSize region of image at srcOffset, drawn into dstSize at dstOffset (packed
     * ints, x or width high) at alpha through colorFilter (may be null); filterQuality 0 draws
     * without bitmap filtering. mask is the compiled call's default-argument mask.
     */
    static void drawImage(DrawingScope scope, BitmapHolder image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, TintFilter colorFilter, int filterQuality, int mask) {
        GraphicsPaint paint = new GraphicsPaint();
        paint.setAlpha(alpha);
        paint.colorFilter = colorFilter;
        paint.nativePaint.setColorFilter(colorFilter != null ? colorFilter.nativeFilter : null);
        paint.nativePaint.setFilterBitmap(filterQuality != 0);
        scope.drawContext().getCanvasOps().drawImage(image, srcOffset, srcSize, dstOffset, dstSize, paint);
    }
}
