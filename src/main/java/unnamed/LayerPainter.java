package unnamed;

import android.graphics.Canvas;

/**
 * Paints a draw source over drawn content, clipped to the content's bounds when clip is set.
 */
public final class LayerPainter {
    public final DrawSource source;
    public final boolean clip;

    public LayerPainter(DrawSource source, boolean clip) {
        this.source = source;
        this.clip = clip;
    }

    public final void paint(ContentDrawer drawer, DrawParams params) {
        Canvas canvas = drawer.canvas;
        int saved = canvas.save();
        if (clip) {
            canvas.clipRect(0, 0, drawer.width, drawer.height);
        }
        source.draw(drawer, params);
        canvas.restoreToCount(saved);
    }
}
