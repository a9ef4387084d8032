package unnamed;

import android.graphics.Paint;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws the nav rail's playing indicator: the four bars of the equalizer icon in color, each
 * rising and falling with the animated level (0 to 1) a quarter cycle after the one before.
 */
public final class IndicatorRenderer implements Function1 {
    public final long color;
    public final IntStateRef level;

    public IndicatorRenderer(long color, IntStateRef level) {
        this.color = color;
        this.level = level;
    }

    @Override
    public Object invoke(Object scope) {
        ContentDrawer drawer = (ContentDrawer) scope;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorUtils.toArgb(color));
        // The icon's 24 x 24 box: bars 2 wide at x 3.5, 8.5, 13.5 and 18.5, standing on y 21.
        float unit = Math.min(drawer.width, drawer.height) / 24.0F;
        float value = ((Number) level.getValue()).floatValue();
        for (int bar = 0; bar < 4; bar++) {
            float phase = (value + bar * 0.25F) % 1.0F;
            float height = 18.0F * (0.2F + 0.8F * (float) Math.abs(Math.sin(Math.PI * phase)));
            float left = (3.5F + bar * 5.0F) * unit;
            drawer.canvas.drawRect(left, (21.0F - height) * unit, left + 2.0F * unit, 21.0F * unit, paint);
        }
        return Unit.INSTANCE;
    }
}
