package unnamed;

/**
 * Chart style of a theme; the up-next list takes its accent (the lifted row's fill), subtitle colour
 * (the now-playing row's subtitle) and header text style from it.
 */
public final class ChartStyle {
    public final TextStyle axis;
    public final int accentColor;
    public final int subtitleColor;
    public final TextStyle headerStyle;
    public final int scrim;
    public final TextStyle legend;
    public final int shadow;

    public ChartStyle(TextStyle axis, int accentColor, int subtitleColor, TextStyle headerStyle, int scrim, TextStyle legend, int shadow) {
        this.axis = axis;
        this.accentColor = accentColor;
        this.subtitleColor = subtitleColor;
        this.headerStyle = headerStyle;
        this.scrim = scrim;
        this.legend = legend;
        this.shadow = shadow;
    }
}
