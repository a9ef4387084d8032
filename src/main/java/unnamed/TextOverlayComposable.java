/*
 * Composable lambda body that receives a BoxScope, a Composer and change flags and draws an icon
 * for the captured text through AsyncImageKt.DrawNamedPath. It resolves a tint from showIcon and
 * minWidth, with -1 meaning no width. It then picks a size, normalizes it through the captured
 * TextStyleFactory and passes everything on. When the composer declines to execute, it skips to
 * the group end instead.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class TextOverlayComposable implements Function3 {
    public final String $text;
    public final Boolean $flipAxis;
    public final boolean $showIcon;
    public final int $minWidth;
    public final Float $cornerSize;
    public final TextStyleFactory $shape;
    public final Theme $style;

    public TextOverlayComposable(String str, boolean z, int i, TextStyleFactory floatNormalizer, Float f, Theme theme, Boolean bool) {
        this.$text = str;
        this.$showIcon = z;
        this.$minWidth = i;
        this.$shape = floatNormalizer;
        this.$cornerSize = f;
        this.$style = theme;
        this.$flipAxis = bool;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScopeImpl scope = (BoxScopeImpl) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // (intValue & 17) != 16 is false only when bit 4 is set and bit 0 is clear, as for 16 or
        // 18. Any odd value makes it true.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            CompositionLocal dispatcher = LocalThemeHolder.configurationLocal;
            long packedHigh = ColorUtils.fromArgb(NowPlayingComposablesKt.resolveTint(this.$showIcon, this.$minWidth == -1 ? null : Integer.valueOf(this.$minWidth), composer, 0));
            Float f = this.$cornerSize;
            if (f == null) {
                composer.startGroup(2085534484);
                // Only the presence of a default cue style matters here: present gives 20, absent
                // leaves the size null.
                f = ((CueStyle) composer.consume(NowPlayingGridKt.defaultCueStyle)) != null ? Float.valueOf(20.0f) : null;
                composer.endGroup(false);
            } else {
                // Both branches open and close a group with distinct keys, so the composer sees a
                // consistent group structure whichever branch runs.
                composer.startGroup(205821646);
                composer.endGroup(false);
            }
            // Size falls back in order: the explicit cornerSize, then 20 from the cue style, then
            // the theme's transportIcon value.
            AsyncImageKt.DrawNamedPath(this.$text, packedHigh, this.$shape.normalizeFloat(f != null ? f.floatValue() : this.$style.nowPlaying.transportIcon), null, this.$flipAxis, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
