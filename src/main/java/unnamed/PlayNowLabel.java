package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The device picker's play-now button content: its label in the theme's label style, in the primary
 * text colour while the button is enabled and the muted one while it is not.
 */
final class PlayNowLabel implements Function3 {
    public final TextStyleFactory density;
    public final Theme theme;
    public final String label;
    public final boolean enabled;

    PlayNowLabel(TextStyleFactory density, Theme theme, String label, boolean enabled) {
        this.density = density;
        this.theme = theme;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Palette palette = this.theme.palette;
            CoroutineLauncher.renderText(this.label, this.density.getTextStyle(this.theme.label.text, this.enabled ? palette.textPrimary : palette.onSurfaceMuted), null, null, 0, 0, composer, 0, 60);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
