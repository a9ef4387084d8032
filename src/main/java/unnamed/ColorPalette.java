package unnamed;

/** A theme's colour palette: ARGB colours by position (DesignTokens names what some positions share). */
public final class ColorPalette {
    public final long[] colors;

    public ColorPalette(long... colors) {
        this.colors = colors;
    }
}
