/*
 * Holds the nine variable values of a mini-player theme: two text styles, two glyph sizes and five
 * ints. Every other theme value is a constant written directly into equals, hashCode and toString,
 * so equality and hashing vary only with the nine fields, and toString prints the constants beside
 * them. copy$default rebuilds a theme with a new play glyph and, depending on the mask, a new
 * glyph.
 */
package unnamed;

public final class MiniPlayerTheme {
    public final int border;
    public final float glyph;
    public final int likeIdle;
    public final float playGlyph;
    public final int rated;
    public final TextStyle subtitle;
    public final int surfaceHover;
    public final int surfacePressed;
    public final TextStyle title;

    public MiniPlayerTheme(int border, float glyph, int likeIdle, float playGlyph, int rated, TextStyle subtitle, int surfaceHover, int surfacePressed, TextStyle title) {
        this.border = border;
        this.glyph = glyph;
        this.likeIdle = likeIdle;
        this.playGlyph = playGlyph;
        this.rated = rated;
        this.subtitle = subtitle;
        this.surfaceHover = surfaceHover;
        this.surfacePressed = surfacePressed;
        this.title = title;
    }

    // Copies the theme with a new play glyph; the glyph is replaced unless bit 0x2000 of the mask is set.
    public static MiniPlayerTheme copy$default(MiniPlayerTheme theme, float glyph, float playGlyph, int mask) {
        // playGlyph is always taken from the argument, whatever the mask holds, and every field
        // besides the two glyphs is copied from theme unchanged.
        int border = theme.border;
        float newGlyph = (mask & 0x2000) != 0 ? theme.glyph : glyph;
        int likeIdle = theme.likeIdle;
        int rated = theme.rated;
        TextStyle subtitle = theme.subtitle;
        int surfaceHover = theme.surfaceHover;
        int surfacePressed = theme.surfacePressed;
        TextStyle title = theme.title;
        return new MiniPlayerTheme(border, newGlyph, likeIdle, playGlyph, rated, subtitle, surfaceHover, surfacePressed, title);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MiniPlayerTheme) {
                MiniPlayerTheme theme = (MiniPlayerTheme) other;
                // Each constant comparison pairs a value with itself and always holds, so the
                // result depends only on the nine fields. The glyphs use Float.compare, so NaN
                // equals NaN while 0.0 and -0.0 differ. A null subtitle or title on this object
                // throws NullPointerException.
                if (Float.compare(8.0F, 8.0F) == 0 && Float.compare(0.78F, 0.78F) == 0 && Float.compare(0.066667F, 0.066667F) == 0 && Float.compare(0.66F, 0.66F) == 0 && Float.compare(0.3F, 0.3F) == 0 && Float.compare(0.6F, 0.6F) == 0 && Float.compare(0.1F, 0.1F) == 0 && this.border == theme.border && Float.compare(0.0F, 0.0F) == 0 && Float.compare(36.0F, 36.0F) == 0 && Float.compare(36.0F, 36.0F) == 0 && Float.compare(16.0F, 16.0F) == 0 && Float.compare(0.0F, 0.0F) == 0 && Float.compare(this.glyph, theme.glyph) == 0 && Float.compare(12.0F, 12.0F) == 0 && Float.compare(20.0F, 20.0F) == 0 && this.likeIdle == theme.likeIdle && Float.compare(4.0F, 4.0F) == 0 && Float.compare(8.0F, 8.0F) == 0 && Float.compare(this.playGlyph, theme.playGlyph) == 0 && Float.compare(0.278F, 0.278F) == 0 && this.rated == theme.rated && Float.compare(0.0F, 0.0F) == 0 && Float.compare(0.0F, 0.0F) == 0 && this.subtitle.equals(theme.subtitle) && this.surfaceHover == theme.surfaceHover && this.surfacePressed == theme.surfacePressed && this.title.equals(theme.title) && Float.compare(48.0F, 48.0F) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Threads a running hash through CommonUtils helpers with multiplier 31, folding constants
        // and fields in the same order that toString lists them. The constant terms are identical
        // for every instance, so two themes differ in hash only through their nine fields.
        int barsHash = CommonUtils.hashFloat(0.1F,
                CommonUtils.hashFloat(0.6F,
                CommonUtils.hashFloat(0.3F, CommonUtils.hashFloat(0.66F, CommonUtils.hashFloat(0.066667F, CommonUtils.hashFloat(0.78F, Float.hashCode(8.0F) * 31, 31), 31), 31), 31),
                31), 31);
        int layoutHash = CommonUtils.hashFloat(0.0F,
                CommonUtils.hashFloat(16.0F, CommonUtils.hashFloat(36.0F, CommonUtils.hashFloat(36.0F, CommonUtils.hashFloat(0.0F, CommonUtils.hashInt(this.border, barsHash, 31), 31), 31), 31), 31), 31);
        int glyphHash = CommonUtils.hashFloat(20.0F, CommonUtils.hashFloat(12.0F, CommonUtils.hashFloat(this.glyph, layoutHash, 31), 31), 31);
        int lineHash = CommonUtils.hashFloat(8.0F, CommonUtils.hashFloat(4.0F, CommonUtils.hashInt(this.likeIdle, glyphHash, 31), 31), 31);
        int radiusHash = CommonUtils.hashFloat(0.278F, CommonUtils.hashFloat(this.playGlyph, lineHash, 31), 31);
        int surfaceHash = CommonUtils.hashInt(-14601912,
                CommonUtils.hashInt(-862147384, CommonUtils.hashObject(CommonUtils.hashLong(CommonUtils.hashFloat(0.0F, CommonUtils.hashFloat(0.0F, CommonUtils.hashInt(this.rated, radiusHash, 31), 31), 31), 31, 150L), 31, this.subtitle), 31),
                31);
        int hoverHash = CommonUtils.hashInt(this.surfaceHover, surfaceHash, 31);
        int titleHash = CommonUtils.hashInt(-4339750, CommonUtils.hashObject(CommonUtils.hashInt(this.surfacePressed, hoverHash, 31), 31, this.title), 31);
        // The last constant is added directly instead of being folded in with 31.
        return Float.hashCode(48.0F) + titleHash;
    }

    @Override
    public final String toString() {
        // The constant entries are part of the literal text; only the nine fields are appended at
        // run time, with surfaceHover and surfacePressed written together through
        // CommonUtils.appendMixed.
        StringBuilder builder = new StringBuilder("AhThemeMiniPlayer(artRadius=8.0, barsBaselineShare=0.78, barsGapShare=0.066667, barsMaxShare=0.66, barsMinShare=0.3, barsOpacity=0.6, barsWidthShare=0.1, border=");
        builder.append(this.border);
        builder.append(", bottom=0.0, button=36.0, controlsFade=36.0, edgeGap=16.0, elevation=0.0, glyph=");
        builder.append(this.glyph);
        builder.append(", glyphGap=12.0, inset=20.0, likeIdle=");
        builder.append(this.likeIdle);
        builder.append(", lineGap=4.0, padY=8.0, playGlyph=");
        builder.append(this.playGlyph);
        builder.append(", radiusShare=0.278, rated=");
        builder.append(this.rated);
        builder.append(", shadowBlur=0.0, shadowDy=0.0, slideMs=150, subtitle=");
        builder.append(this.subtitle);
        builder.append(", subtitleColor=-862147384, surface=-14601912, surfaceHover=");
        CommonUtils.appendMixed(builder, this.surfaceHover, ", surfacePressed=", this.surfacePressed, ", title=");
        builder.append(this.title);
        builder.append(", titleColor=-4339750, touch=48.0)");
        return builder.toString();
    }
}
