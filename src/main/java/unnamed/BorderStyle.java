package unnamed;

/**
 * Focus border of a theme: ARGB color and width in dp.
 */
public final class BorderStyle {
    public final int color;
    public final float width;

    public BorderStyle(int color, float width) {
        this.color = color;
        this.width = width;
    }

    public static BorderStyle copy(BorderStyle style) {
        return new BorderStyle(style.color, style.width);
    }
}
