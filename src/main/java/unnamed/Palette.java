package unnamed;

/**
 * A theme's colour set: the 38 ARGB colours ThemeConfig builds each theme's palette from, in its
 * constructor order. Positions are named by what reads them (the same colour as the named style
 * field in all three built-in themes); the others keep their position.
 */
public final class Palette {
    public final int color0;
    /** Position 1: unselected chip outline. */
    public final int outline;
    /** Position 2: a checked toggle. */
    public final int toggleFill;
    /** Position 3: chips, tags and the nav rail's selected colour. */
    public final int accent;
    /** Position 4: slider rail and table header fill. */
    public final int accentFill;
    public final int color5;
    /** Position 6: content on surfaces. */
    public final int onSurface;
    public final int color7;
    /** Position 8: the on-surface colour at 30%. */
    public final int dividerColor;
    /** Position 9: the browse page background. */
    public final int pageBackground;
    public final int color10;
    /** Position 11: the nav rail's focus fill. */
    public final int focusedBackground;
    public final int color12;
    public final int color13;
    /** Position 14: the focus border and focus ring. */
    public final int focusedColor;
    public final int color15;
    /** Position 16: snackbar background and pressed fill. */
    public final int container;
    /** Position 17: progress and the playing indicator. */
    public final int progressColor;
    public final int color18;
    public final int color19;
    public final int color20;
    /** Position 21: the chart scrim. */
    public final int scrim;
    public final int color22;
    /** Position 23: table cell fill. */
    public final int panelBackground;
    public final int color24;
    /** Position 25: surfaces. */
    public final int surface;
    public final int color26;
    public final int color27;
    public final int color28;
    public final int color29;
    /** Position 30: primary text (white in high contrast). */
    public final int textPrimary;
    /** Position 31: muted content. */
    public final int onSurfaceMuted;
    /** Position 32: the playing rail entry. */
    public final int playingColor;
    public final int color33;
    public final int color34;
    public final int color35;
    public final int color36;
    /** Position 37: secondary text, idle rail entries and progress labels. */
    public final int textSecondary;

    public Palette(int color0, int outline, int toggleFill, int accent, int accentFill, int color5, int onSurface, int color7, int dividerColor, int pageBackground, int color10, int focusedBackground, int color12, int color13, int focusedColor, int color15, int container, int progressColor, int color18, int color19, int color20, int scrim, int color22, int panelBackground, int color24, int surface, int color26, int color27, int color28, int color29, int textPrimary, int onSurfaceMuted, int playingColor, int color33, int color34, int color35, int color36, int textSecondary) {
        this.color0 = color0;
        this.outline = outline;
        this.toggleFill = toggleFill;
        this.accent = accent;
        this.accentFill = accentFill;
        this.color5 = color5;
        this.onSurface = onSurface;
        this.color7 = color7;
        this.dividerColor = dividerColor;
        this.pageBackground = pageBackground;
        this.color10 = color10;
        this.focusedBackground = focusedBackground;
        this.color12 = color12;
        this.color13 = color13;
        this.focusedColor = focusedColor;
        this.color15 = color15;
        this.container = container;
        this.progressColor = progressColor;
        this.color18 = color18;
        this.color19 = color19;
        this.color20 = color20;
        this.scrim = scrim;
        this.color22 = color22;
        this.panelBackground = panelBackground;
        this.color24 = color24;
        this.surface = surface;
        this.color26 = color26;
        this.color27 = color27;
        this.color28 = color28;
        this.color29 = color29;
        this.textPrimary = textPrimary;
        this.onSurfaceMuted = onSurfaceMuted;
        this.playingColor = playingColor;
        this.color33 = color33;
        this.color34 = color34;
        this.color35 = color35;
        this.color36 = color36;
        this.textSecondary = textSecondary;
    }
}
