package unnamed;

/**
 * A theme's progress indicator: size in dp, ARGB color and the style of its label.
 */
public final class ProgressStyle {
    public final float size;
    public final int color;
    public final TextStyle text;

    public ProgressStyle(float size, int color, TextStyle text) {
        this.size = size;
        this.color = color;
        this.text = text;
    }

    /** Copy for a device class; the generated copy picks no new value here. */
    public static ProgressStyle copy(ProgressStyle style) {
        return new ProgressStyle(style.size, style.color, style.text);
    }
}
