package unnamed;

/**
 * A theme's 38 ARGB colors, in ThemeConfig's order. The roles its readers name are taken from
 * their places in that order, as the dark, high-contrast and light themes fill them (text colors
 * light on dark and dark on light, the focus ring yellow in high contrast, the scrims
 * translucent black).
 */
public final class Palette {
    /** AsyncImage's default placeholder tint: white at 10%. */
    public static final int placeholderTint = 0x1AFFFFFF;
    /** AsyncImage's default backdrop colour for a logo: white at 20%. */
    public static final int secondaryTint = 0x33FFFFFF;
    /** The placeholder label's text colour: white at 70%. */
    public static final int labelColor = 0xB3FFFFFF;
    public final int[] colors;
    public final int outline;
    public final int accent;
    public final int textPrimary;
    public final int onSurface;
    public final int surface;
    public final int focusedBackground;
    public final int focusedColor;
    public final int container;
    public final int accentFill;
    public final int toggleFill;
    public final int scrim;
    public final int dividerColor;
    public final int panelBackground;
    public final int pageBackground;
    public final int onSurfaceMuted;
    public final int textSecondary;
    public final int progressColor;
    public final int playingColor;

    public Palette(int... colors) {
        this.colors = colors;
        this.outline = colors[1];
        this.accent = colors[3];
        this.textPrimary = colors[6];
        this.onSurface = colors[7];
        this.surface = colors[10];
        this.focusedBackground = colors[11];
        this.focusedColor = colors[14];
        this.container = colors[16];
        this.accentFill = colors[17];
        this.toggleFill = colors[17];
        this.scrim = colors[18];
        this.dividerColor = colors[22];
        this.panelBackground = colors[23];
        this.pageBackground = colors[24];
        this.onSurfaceMuted = colors[31];
        this.textSecondary = colors[37];
        this.progressColor = colors[3];
        this.playingColor = colors[3];
    }
}
