package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.compose.ui.graphics.Brush;

/** The node of a background: the color or brush, at alpha, filling shape over the node's size. */
public final class BackgroundModifierNode extends ModifierNodeBase implements DrawNode {
    public long color;
    public Brush brush;
    public float alpha;
    public OutlineShape shape;
    /** The packed size the outline was last made for; unspecified until the first draw. */
    public long size;

    /**
     * Fills the node's bounds, rounded by the corners of a CornerShape, with the colour (unless it
     * is unspecified) and then the brush, behind the node's content.
     */
    @Override
    public void draw(ContentDrawer drawer) {
        int width = drawer.width;
        int height = drawer.height;
        size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
        if (color != Color.Unspecified) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ColorUtils.toArgb(color));
            paint.setAlpha(Math.round(paint.getAlpha() * alpha));
            fill(drawer, paint);
        }
        if (brush != null) {
            fill(drawer, BrushPaint.nativePaintOf(brush, size, alpha));
        }
        drawer.drawContent();
    }

    private void fill(ContentDrawer drawer, Paint paint) {
        if (shape instanceof CornerShape) {
            CornerShape corners = (CornerShape) shape;
            float shortSide = Math.min(drawer.width, drawer.height);
            float topStart = corners.topStart.toPx(shortSide, drawer.density);
            float topEnd = corners.topEnd.toPx(shortSide, drawer.density);
            float bottomEnd = corners.bottomEnd.toPx(shortSide, drawer.density);
            float bottomStart = corners.bottomStart.toPx(shortSide, drawer.density);
            if (topStart + topEnd + bottomEnd + bottomStart > 0f) {
                Path path = new Path();
                float[] radii = {topStart, topStart, topEnd, topEnd, bottomEnd, bottomEnd, bottomStart, bottomStart};
                path.addRoundRect(new RectF(0f, 0f, drawer.width, drawer.height), radii, Path.Direction.CW);
                drawer.canvas.drawPath(path, paint);
                return;
            }
        }
        drawer.canvas.drawRect(0f, 0f, drawer.width, drawer.height, paint);
    }
}
