package unnamed;

import android.graphics.Canvas;

/**
 * The draw scope of one draw element: the view's canvas at the node's origin, and the node's size.
 * As a DrawingScope its draw context draws on that canvas in the node's size.
 */
public final class ContentDrawer implements DrawingScope {
    public final Canvas canvas;
    public final int width;
    public final int height;
    public final float density;
    private final LayoutDirection layoutDirection;
    private final Runnable content;
    private LayerDrawScope.Params context;

    ContentDrawer(Canvas canvas, int width, int height, float density, LayoutDirection layoutDirection, Runnable content) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.content = content;
    }

    /** Draws what comes after this element: the inner elements, then the children. */
    public final void drawContent() {
        content.run();
    }

    @Override
    public DrawContext drawContext() {
        if (context == null) {
            CanvasOpsImpl ops = new CanvasOpsImpl();
            ops.canvas = canvas;
            context = new LayerDrawScope.Params();
            context.density = this;
            context.layoutDirection = layoutDirection;
            context.canvas = ops;
            context.size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
        }
        return context;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public float getDensity() {
        return density;
    }

    /** Text is not scaled past its sp size here, as in MeasureScope. */
    @Override
    public float getFontScale() {
        return 1f;
    }
}
