package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Now Playing page's draw block over its scrolling column: the content, then once the page
 * has scrolled the fade under the header band (as deep as the scroll, at most 16 dp, as the grid
 * page draws it), then the docked player's cutout (its rect first in the pair) cleared from the
 * page at the cut's animated alpha.
 */
public final class PanelLambda implements Function1 {
    public final PixelRect headerBounds;
    public final ScrollPosition scroll;
    public final TextStyleFactory densityScope;
    public final Theme theme;
    public final IntStateRef cutAlpha;
    public final Pair dockCutout;
    public final IntStateRef scrollInfo;

    public PanelLambda(PixelRect headerBounds, ScrollPosition scroll, TextStyleFactory densityScope, Theme theme, IntStateRef cutAlpha,
            Pair dockCutout, IntStateRef scrollInfo) {
        this.headerBounds = headerBounds;
        this.scroll = scroll;
        this.densityScope = densityScope;
        this.theme = theme;
        this.cutAlpha = cutAlpha;
        this.dockCutout = dockCutout;
        this.scrollInfo = scrollInfo;
    }

    @Override
    public final Object invoke(Object arg) {
        ContentDrawer drawScope = (ContentDrawer) arg;
        drawScope.drawContent();
        if (((ScrollInfo) this.scrollInfo.getValue()).collapsed) {
            int maxHeight = Math.round(16.0F * this.densityScope.density);
            NowPlayingKt.drawProgressBar(drawScope, this.headerBounds, Math.max(0, Math.min(this.scroll.getValue(), maxHeight)));
        }
        float alpha = ((Number) this.cutAlpha.getValue()).floatValue();
        if (this.dockCutout != null && alpha > 0.0F) {
            PixelRect cut = (PixelRect) this.dockCutout.getFirst();
            Paint clear = new Paint();
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            clear.setAlpha(Math.round(alpha * 255.0F));
            drawScope.canvas.drawRect(cut.left, cut.top, cut.right, cut.bottom, clear);
        }
        return Unit.INSTANCE;
    }
}
