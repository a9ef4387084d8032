package unnamed;

import android.graphics.Path;

import androidx.compose.ui.graphics.Brush;

/**
 * The outline a shape gives for a size: a rectangle (RectOutline), a rounded rectangle
 * (RoundedOutline) or any path (StateAdapter). Clips, borders and shadows follow it.
 */
public abstract class Outline {
    /** The smallest rectangle holding the outline. */
    public abstract FloatRect getSnapshot();

    /** The outline as a path: a generic outline's own path, else its rounded or plain rectangle. */
    public final Path2 toPath() {
        if (this instanceof StateAdapter) {
            return ((StateAdapter) this).source;
        }
        Path2 path = new Path2();
        if (this instanceof RoundedOutline) {
            Path2.addRoundRect(path, ((RoundedOutline) this).roundRect);
        } else {
            FloatRect rect = getSnapshot();
            path.path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CCW);
        }
        return path;
    }

    /** Fills the outline on the scope in color (a packed Compose color). */
    public static void draw(DrawingScope scope, Outline outline, long color) {
        DrawingScope.drawPath(scope, outline.toPath(), color, null, 0);
    }

    /** Fills the outline on the scope with the brush at alpha. */
    public static void draw(DrawingScope scope, Outline outline, Brush brush, float alpha) {
        GraphicsPaint paint = new GraphicsPaint();
        paint.nativePaint.set(BrushPaint.nativePaintOf(brush, scope.getSize(), alpha));
        scope.drawContext().getCanvasOps().drawPath(outline.toPath(), paint);
    }
}
