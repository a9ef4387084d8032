package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An edge fade (the lyrics viewport's, the device picker list's): draws the content, then fades its top
 * fadeTop px and bottom fadeBottom px of the viewport (without one, the node's size) to transparent.
 */
public final class FadeMask implements Function1 {
    public final PixelRect viewport;
    public final float fadeTop;
    public final float fadeBottom;

    public FadeMask(PixelRect viewport, float fadeTop, float fadeBottom) {
        this.viewport = viewport;
        this.fadeTop = fadeTop;
        this.fadeBottom = fadeBottom;
    }

    /** The same fade over the drawn node's own size. */
    public FadeMask(float fadeTop, float fadeBottom) {
        this(null, fadeTop, fadeBottom);
    }

    @Override
    public Object invoke(Object scope) {
        ContentDrawer drawer = (ContentDrawer) scope;
        Canvas canvas = drawer.canvas;
        float width = viewport != null ? viewport.getWidth() : drawer.width;
        float height = viewport != null ? viewport.getHeight() : drawer.height;
        int layer = canvas.saveLayer(0f, 0f, width, height, null);
        drawer.drawContent();
        Paint mask = new Paint();
        mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (fadeTop > 0f) {
            mask.setShader(new LinearGradient(0f, 0f, 0f, fadeTop, 0, 0xFF000000, Shader.TileMode.CLAMP));
            canvas.drawRect(0f, 0f, width, fadeTop, mask);
        }
        if (fadeBottom > 0f) {
            float top = height - fadeBottom;
            mask.setShader(new LinearGradient(0f, top, 0f, height, 0xFF000000, 0, Shader.TileMode.CLAMP));
            canvas.drawRect(0f, top, width, height, mask);
        }
        canvas.restoreToCount(layer);
        return Unit.INSTANCE;
    }
}
