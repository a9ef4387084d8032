/*
 * Draws a component's content and then a rounded-rect outline over it, choosing one of three ways.
 * With fullSize set, the rect covers the whole drawing area. If the radius's x value is below
 * threshold, the same full rect is drawn, but an inner area inset from each edge is clipped out,
 * so only a band of width inset shows. Otherwise a stroked rect is drawn at startOffset, using
 * endOffset as its size and the radius shrunk by threshold. The private helpers unpack the
 * float-bit longs and draw straight onto the native canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawRectAction implements Function1 {
    public final boolean fullSize;
    public final Brush brush;
    /**
     * Corner radius as two float bit patterns, x in the high half. Despite the name, it is passed
     * as the radius, never as a size.
     */
    public final long size;
    /**
     * Compared with the radius's x value to choose a branch. In the stroked branch it is also the
     * amount subtracted from both radii.
     */
    public final float threshold;
    public final float inset;
    /**
     * Top-left of the stroked rect, as float bits with x in the high half.
     */
    public final long startOffset;
    /**
     * Used as the stroked rect's size, not as an end point.
     */
    public final long endOffset;
    public final Stroke shape;

    public DrawRectAction(boolean z, Brush brush, long j, float f, float f2, long j2, long j3, Stroke shape) {
        this.fullSize = z;
        this.brush = brush;
        this.size = j;
        this.threshold = f;
        this.inset = f2;
        this.startOffset = j2;
        this.endOffset = j3;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawer scope = (ContentDrawer) obj;
        // Content is drawn first so that the outline lands on top of it.
        scope.drawContent();
        ContentDrawer drawScope = scope;
        boolean fullSize = this.fullSize;
        Brush brush = this.brush;
        long size = this.size;
        if (fullSize) {
            drawRoundRect(scope, brush, 0L, sizeOf(scope), size, null);
        } else {
            float width = Float.intBitsToFloat((int) (size >> 32));
            float threshold = this.threshold;
            if (width < threshold) {
                // Example: an area of 200x100 with inset 4 gives the clip rect 4,4 to 196,96, so
                // only the 4-pixel band outside it is painted.
                float drawWidth = drawScope.width;
                float inset = this.inset;
                float right = drawWidth - inset;
                float bottom = drawScope.height - inset;
                Canvas canvas = drawScope.canvas;
                // The save count is kept so the clip is undone exactly and does not leak into
                // later drawing.
                int saved = canvas.save();
                try {
                    // Canvas.clipOutRect exists only from API 26. Older levels get the same effect
                    // from clipRect with Region.Op.DIFFERENCE.
                    if (Build.VERSION.SDK_INT >= 26) {
                        canvas.clipOutRect(inset, inset, right, bottom);
                    } else {
                        canvas.clipRect(inset, inset, right, bottom, android.graphics.Region.Op.DIFFERENCE);
                    }
                    drawRoundRect(scope, brush, 0L, sizeOf(scope), size, null);
                } finally {
                    // Restores the canvas even if drawing throws.
                    canvas.restoreToCount(saved);
                }
            } else {
                // Example: a radius of 10x4 with threshold 6 becomes 4x0, because each value is
                // clamped at 0.
                long shrunkSize = shrink(size, threshold);
                drawRoundRect(scope, brush, startOffset, endOffset, shrunkSize, shape);
            }
        }
        return Unit.INSTANCE;
    }

    /** The drawer's size as float bits, width high. */
    private static long sizeOf(ContentDrawer drawer) {
        return (long) Float.floatToRawIntBits(drawer.width) << 32 | Float.floatToRawIntBits(drawer.height) & 0xffffffffL;
    }

    /** Both radii of a corner radius made smaller by amount, not below 0. */
    static long shrink(long radius, float amount) {
        float x = Math.max(0f, Float.intBitsToFloat((int) (radius >> 32)) - amount);
        float y = Math.max(0f, Float.intBitsToFloat((int) radius) - amount);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * A rounded rect at topLeft of the given size (positions and sizes as float bits, x high),
     * filled with brush, or stroked when stroke is given.
     */
    private static void drawRoundRect(ContentDrawer drawer, Brush brush, long topLeft, long size, long cornerRadius, Stroke stroke) {
        // The paint comes from the brush for this rect's size. Without a stroke, its style is left
        // as BrushPaint returned it.
        android.graphics.Paint nativePaint = BrushPaint.nativePaintOf(brush, size, 1.0f);
        if (stroke != null) {
            nativePaint.setStyle(android.graphics.Paint.Style.STROKE);
            nativePaint.setStrokeWidth(stroke.getWidth());
        }
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        // Canvas takes edges rather than a size, so the right and bottom edges are found by adding
        // the size to the top-left.
        drawer.canvas.drawRoundRect(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size),
                Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) cornerRadius), nativePaint);
    }
}
