package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The colour palette in force in a composition and the text styles coloured from it. The palette is
 * the device profile's (UiResources.defaultTheme) unless a caller provides another.
 */
public abstract class ThemeLocals {
    public static final CompositionLocal LOCAL_PALETTE = new CompositionLocal(1, () -> UiResources.defaultTheme);

    public static final ColorPalette current(Composer composer) {
        return (ColorPalette) composer.consume(LOCAL_PALETTE);
    }

    /**
     * The theme's text style for style, in the colour colorSelector picks from the current palette
     * (an ARGB int).
     */
    public static final ComposeTextStyle resolveStyle(TextStyle style, Function1 colorSelector, Composer composer) {
        TextStyleFactory styles = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
        return styles.getTextStyle(style, ((Number) colorSelector.invoke(current(composer))).intValue());
    }
}
