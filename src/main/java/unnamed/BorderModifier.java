package unnamed;

import androidx.compose.ui.graphics.Brush;

/**
 * A border around the content: its width in dp, the brush it paints with and the shape whose
 * outline it follows. SwitchAdapter case 16 builds its drawing, keeping the bitmap and paths it
 * reuses between draws in cache.
 */
public final class BorderModifier {
    public final float width;
    public final Brush brush;
    public final Alignment shape;
    public BorderCache cache;

    public BorderModifier(float width, Brush brush, Alignment shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}
