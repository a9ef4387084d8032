package unnamed;

import android.graphics.Canvas;

/** The draw scope of one draw element: the view's canvas at the node's origin, and the node's size. */
public final class ContentDrawer {
    public final Canvas canvas;
    public final int width;
    public final int height;
    public final float density;
    private final Runnable content;

    ContentDrawer(Canvas canvas, int width, int height, float density, Runnable content) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.density = density;
        this.content = content;
    }

    /** Draws what comes after this element: the inner elements, then the children. */
    public final void drawContent() {
        content.run();
    }
}
