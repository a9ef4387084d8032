package unnamed;

/** The colours of a gradient, top to bottom (compose colours, packed). */
public final class GradientColors {
    public final long[] colors;

    public GradientColors(long[] colors) {
        this.colors = colors;
    }
}
