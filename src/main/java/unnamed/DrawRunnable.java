package unnamed;

import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A border's draw block over its content: kind 6 fills a ring path (a round rect less its inset),
 * kind 7 fills a path outline whole when the stroke is wider than the shape allows.
 */
public final class DrawRunnable implements Function1 {
    public final int kind;
    public final Object path;
    public final Brush brush;

    public DrawRunnable(int kind, Object path, Brush brush) {
        this.kind = kind;
        this.path = path;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object receiver) {
        ContentDrawer scope = (ContentDrawer) receiver;
        scope.drawContent();
        Path2 path = this.kind == 7 ? ((StateAdapter) this.path).source : (Path2) this.path;
        long size = (long) Float.floatToRawIntBits(scope.width) << 32 | Float.floatToRawIntBits(scope.height) & 0xffffffffL;
        scope.canvas.drawPath(path.path, BrushPaint.nativePaintOf(this.brush, size, 1.0f));
        return Unit.INSTANCE;
    }
}
