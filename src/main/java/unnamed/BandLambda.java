/*
 * A draw lambda for the live band. It paints the track colour over the drawer's full size. Then,
 * if it has at least two stops, it builds a horizontal LinearGradient from the Pair array and
 * fills only the part of the box that gradient spans. The gradient is clamped at its ends.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws the live band: the track color over the whole box, then the gradient stops across one
 * band's width, centred where the sweep is (a fraction of the width; the middle of the box while
 * the sweep stands still).
 */
public final class BandLambda implements Function1 {
    public final long trackColor;
    public final AnimatedFloatState sweep;
    public final LiveBandInfo bandInfo;
    public final PixelRect bounds;
    public final Rect2 rect;
    public final Pair[] stops;

    public BandLambda(long trackColor, AnimatedFloatState sweep, LiveBandInfo bandInfo, PixelRect bounds, Rect2 rect,
            Pair[] stops) {
        this.trackColor = trackColor;
        this.sweep = sweep;
        this.bandInfo = bandInfo;
        this.bounds = bounds;
        this.rect = rect;
        this.stops = stops;
    }

    @Override
    public final Object invoke(Object scope) {
        ContentDrawer drawer = (ContentDrawer) scope;
        float width = drawer.width;
        Paint track = new Paint();
        track.setColor(ColorUtils.toArgb(this.trackColor));
        drawer.canvas.drawRect(0.0F, 0.0F, width, drawer.height, track);
        // A LinearGradient needs at least two colours, so with zero or one stop only the track is
        // drawn.
        if (this.stops.length < 2) {
            return Unit.INSTANCE;
        }
        int[] colors = new int[this.stops.length];
        float[] positions = new float[this.stops.length];
        for (int i = 0; i < this.stops.length; i++) {
            // Each pair is (position, Color); LinearGradient reads the positions as fractions from
            // 0 to 1 across the gradient's own span, not across the box.
            positions[i] = ((Number) this.stops[i].getFirst()).floatValue();
            colors[i] = ColorUtils.toArgb(((Color) this.stops[i].getSecond()).packedValue);
        }
        // Example: width 200 and a sweep of 0.25 put the centre at 50, so the gradient runs from
        // -50 to 150 and the rectangle drawn below is clamped to 0..150. Without a sweep the
        // centre is 100 and the band covers the whole box.
        float center = (this.sweep != null ? ((Number) this.sweep.getValue()).floatValue() : 0.5F) * width;
        Paint band = new Paint();
        band.setShader(new LinearGradient(center - width / 2.0F, 0.0F, center + width / 2.0F, 0.0F, colors, positions,
                Shader.TileMode.CLAMP));
        drawer.canvas.drawRect(Math.max(0.0F, center - width / 2.0F), 0.0F, Math.min(width, center + width / 2.0F),
                drawer.height, band);
        return Unit.INSTANCE;
    }
}
