/*
 * Immutable radio button style: size, color and label text style.
 */
package unnamed;

/**
 * Radio button style of a theme.
 */
public final class RadioStyle {
    public final float size;
    public final int color;
    public final TextStyle label;

    public RadioStyle(float size, int color, TextStyle label) {
        this.size = size;
        this.color = color;
        this.label = label;
    }

    /**
     * The copy shares the original's label TextStyle object rather than a new one.
     */
    public static RadioStyle copy(RadioStyle style) {
        return new RadioStyle(style.size, style.color, style.label);
    }
}
