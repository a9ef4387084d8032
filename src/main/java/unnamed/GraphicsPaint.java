package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * How something is drawn on a canvas: colour, alpha, blend mode, fill or stroke, and colour
 * filter, kept on the platform paint. Blend modes are numbered as Compose numbers them (3 is
 * source-over, the default).
 */
public final class GraphicsPaint {
    public final Paint nativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public TintFilter colorFilter;

    public final void setAlpha(float alpha) {
        nativePaint.setAlpha(Math.round(alpha * 255.0f));
    }

    /** The colour as Compose packs it. */
    public final void setColor(long color) {
        nativePaint.setColor(ColorUtils.toArgb(color));
    }

    /** 0 fills, 1 strokes. */
    public final void setStyle(int style) {
        nativePaint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public final void setBlendMode(int blendMode) {
        PorterDuff.Mode mode = blendMode >= 0 && blendMode < MODES.length ? MODES[blendMode] : PorterDuff.Mode.SRC_OVER;
        nativePaint.setXfermode(new PorterDuffXfermode(mode));
    }

    /** Compose's blend modes 0 to 14 in order, the Porter-Duff ones. */
    private static final PorterDuff.Mode[] MODES = {
            PorterDuff.Mode.CLEAR, PorterDuff.Mode.SRC, PorterDuff.Mode.DST, PorterDuff.Mode.SRC_OVER,
            PorterDuff.Mode.DST_OVER, PorterDuff.Mode.SRC_IN, PorterDuff.Mode.DST_IN, PorterDuff.Mode.SRC_OUT,
            PorterDuff.Mode.DST_OUT, PorterDuff.Mode.SRC_ATOP, PorterDuff.Mode.DST_ATOP, PorterDuff.Mode.XOR,
            PorterDuff.Mode.ADD, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN};
}
