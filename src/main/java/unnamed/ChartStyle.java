package unnamed;

/**
 * Chart style of a theme.
 */
public final class ChartStyle {
    public final TextStyle axis;
    public final int grid;
    public final int line;
    public final TextStyle value;
    public final int scrim;
    public final TextStyle legend;
    public final int shadow;

    public ChartStyle(TextStyle axis, int grid, int line, TextStyle value, int scrim, TextStyle legend, int shadow) {
        this.axis = axis;
        this.grid = grid;
        this.line = line;
        this.value = value;
        this.scrim = scrim;
        this.legend = legend;
        this.shadow = shadow;
    }
}
