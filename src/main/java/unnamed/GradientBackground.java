/*
 * Fills the node's box with a linear gradient from its top edge down to its height, then draws the
 * content over it.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/** Draws a vertical gradient over the node's whole box, behind its content. */
public final class GradientBackground implements DrawNode {
    public final GradientColors colors;
    public final GradientOffsets offsets;

    public GradientBackground(GradientColors colors, GradientOffsets offsets) {
        this.colors = colors;
        this.offsets = offsets;
    }

    @Override
    public final void draw(ContentDrawer drawer) {
        // Each packed colour becomes an ARGB int, in the same order.
        int[] argb = new int[this.colors.colors.length];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = ColorUtils.toArgb(this.colors.colors[i]);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both x ends are 0, so colour changes only with y; CLAMP holds the end colours beyond the
        // stops.
        paint.setShader(new LinearGradient(0f, 0f, 0f, drawer.height, argb, this.offsets != null ? this.offsets.stops : null, Shader.TileMode.CLAMP));
        drawer.canvas.drawRect(0f, 0f, drawer.width, drawer.height, paint);
        drawer.drawContent();
    }
}
