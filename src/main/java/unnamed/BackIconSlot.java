package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The glyph of Now Playing's extension back button (Functions.NavigationBackButton): the app's back
 * arrow at the theme's nav glyph size, in the enabled control tint.
 */
public final class BackIconSlot implements Function3 {
    public final TextStyleFactory theme;

    public BackIconSlot(TextStyleFactory theme) {
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object bits) {
        Composer cy = (Composer) composer;
        int changed = (Integer) bits;
        if (cy.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            int tint = NowPlayingComposablesKt.resolveTint(true, null, cy, 0);
            AsyncImageKt.DrawMultiPath(MediaIcons.backIcon, ColorUtils.fromArgb(tint), theme.scaleFloat(theme.textMeasurer.nav.glyph), null, false, cy, 0, 8);
        } else {
            cy.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
