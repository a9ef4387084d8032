/*
 * On each draw pass it reads progress and converts the dot size and spacing from dp to pixels with
 * the drawer's density. It then draws three anti-aliased circles, centred vertically, each with
 * its alpha scaled from dotColor's own alpha.
 */
package unnamed;

import android.graphics.Paint;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * DotsIndicator's draw block: three dots of dotSize, gap apart, in dotColor. progress runs from 0
 * to cycle; dot i is brightest at i * step and dims to 30% within a step either side.
 */
public final class DotsDraw implements Function1 {
    public final float dotSize;
    public final float gap;
    public final Theme colors;
    public final float cycle;
    public final float step;
    public final long dotColor;
    public final AnimatedFloatState progress;

    public DotsDraw(float dotSize, float gap, Theme colors, float cycle, float step, long dotColor, AnimatedFloatState progress) {
        this.dotSize = dotSize;
        this.gap = gap;
        this.colors = colors;
        this.cycle = cycle;
        this.step = step;
        this.dotColor = dotColor;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawer drawer = (ContentDrawer) obj;
        float now = ((Number) this.progress.getValue()).floatValue();
        float radius = this.dotSize * drawer.density / 2.0F;
        float spacing = (this.dotSize + this.gap) * drawer.density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int argb = ColorUtils.toArgb(this.dotColor);
        for (int i = 0; i < 3; i++) {
            float distance = Math.abs(now - i * this.step);
            // For example, with step 1 and now 0.5, dots 0 and 1 both sit 0.5 away and get 1 -
            // 0.35 = 0.65, while dot 2 sits 1.5 away and gets the floor of 0.3.
            float light = distance >= this.step ? 0.3F : 1.0F - 0.7F * distance / this.step;
            paint.setColor(argb);
            // The colour's own alpha byte is scaled by light, so an opaque colour at 0.65 gets
            // round(165.75) = 166.
            paint.setAlpha(Math.round(((argb >>> 24) & 0xff) * light));
            // Centres start one radius in and step by size plus gap, so the first dot touches the
            // left edge.
            drawer.canvas.drawCircle(radius + i * spacing, drawer.height / 2.0F, radius, paint);
        }
        return Unit.INSTANCE;
    }
}
