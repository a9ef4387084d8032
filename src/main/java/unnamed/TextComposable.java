/*
 * Composable lambda that draws an icon image tinted by a colour resolved from softWrap and
 * maxLines, at a size taken from fontScale or, when that is null, from the theme's
 * nowPlaying.transportIcon, converted by the TextStyleFactory. It skips the whole body when the
 * composer reports nothing changed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TextComposable implements Function3 {
    public final ImageSource text;
    public final boolean softWrap;
    public final Integer maxLines;
    public final TextStyleFactory density;
    public final Float fontScale;
    public final Theme style;
    public final boolean overflowVisible;

    public TextComposable(ImageSource text, boolean softWrap, Integer maxLines, TextStyleFactory density, Float fontScale, Theme style, boolean overflowVisible) {
        this.text = text;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.density = density;
        this.fontScale = fontScale;
        this.style = style;
        this.overflowVisible = overflowVisible;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        BoxScopeImpl m = (BoxScopeImpl) modifier;
        Composer c = (Composer) composer;
        int ch = ((Integer) changed).intValue();
        m.getClass();

        // For changed = 16 the second argument is false and the composer may skip; for 17 or 0 it
        // is true.
        if (c.shouldExecute(ch & 1, (ch & 17) != 16)) {
            int handleColor = NowPlayingComposablesKt.resolveTint(this.softWrap, this.maxLines, c, 0);
            CompositionLocal context = LocalThemeHolder.configurationLocal;
            // The int ARGB tint becomes the packed long colour that DrawMultiPath takes.
            long packedColor = ColorUtils.fromArgb(handleColor);

            float fontSize;
            if (this.fontScale != null) {
                fontSize = this.fontScale.floatValue();
            } else {
                fontSize = this.style.nowPlaying.transportIcon;
            }

            float dipsToPixels = this.density.normalizeFloat(fontSize);
            AsyncImageKt.DrawMultiPath(this.text, packedColor, dipsToPixels, null, this.overflowVisible, c, 0, 8);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
