package unnamed;

/**
 * The style a text composable draws with: color, sizes and spacing packed as in ComposeUtils2,
 * font and paragraph settings, and the alignment code of TextAlignValue (0 when unset).
 */
public final class ComposeTextStyle {
    public final long color;
    public final long fontSize;
    public final FontWeight fontWeight;
    public final Object fontStyle;
    public final LoadedFontFamily fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final long lineHeight;
    public final Object platformStyle;
    public final Object lineBreak;
    public final int textAlign;

    /**
     * The last argument is the mask of settings left at their defaults; all given values are kept.
     */
    public ComposeTextStyle(long color, long fontSize, FontWeight fontWeight, Object fontStyle, LoadedFontFamily fontFamily, String fontFeatureSettings, long letterSpacing, long lineHeight, Object platformStyle, Object lineBreak, int defaults) {
        this(color, fontSize, fontWeight, fontStyle, fontFamily, fontFeatureSettings, letterSpacing, lineHeight, platformStyle, lineBreak, defaults, 0);
    }

    private ComposeTextStyle(long color, long fontSize, FontWeight fontWeight, Object fontStyle, LoadedFontFamily fontFamily, String fontFeatureSettings, long letterSpacing, long lineHeight, Object platformStyle, Object lineBreak, int defaults, int textAlign) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.platformStyle = platformStyle;
        this.lineBreak = lineBreak;
        this.textAlign = textAlign;
    }

    /**
     * A copy of style. A clear bit of keep takes the given value: bit 0 color, 1 font size,
     * 2 font weight, 15 alignment, 17 line height; other bits keep the style's own settings.
     */
    public static ComposeTextStyle a(ComposeTextStyle style, long color, long fontSize, FontWeight fontWeight, int textAlign, long lineHeight, int unusedSetting, int keep) {
        return new ComposeTextStyle((keep & 1) != 0 ? style.color : color, (keep & 2) != 0 ? style.fontSize : fontSize, (keep & 4) != 0 ? style.fontWeight : fontWeight,
                style.fontStyle, style.fontFamily, style.fontFeatureSettings, style.letterSpacing, (keep & 0x20000) != 0 ? style.lineHeight : lineHeight, style.platformStyle,
                style.lineBreak, 0, (keep & 0x8000) != 0 ? style.textAlign : textAlign);
    }
}
