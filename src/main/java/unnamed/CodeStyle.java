/*
 * Immutable bundle of the pairing code screen's text styles and dimensions; copy derives a variant
 * with a new base text style.
 */
package unnamed;

/**
 * Code (pairing code) screen style of a theme.
 */
public final class CodeStyle {
    public final TextStyle text;
    public final TextStyle title;
    public final TextStyle hint;
    public final TextStyle body;
    public final float gap;
    public final float radius;
    public final float padding;
    public final float cell;
    public final TextStyle digit;
    public final TextStyle action;

    public CodeStyle(TextStyle text, TextStyle title, TextStyle hint, TextStyle body, float gap, float radius, float padding, float cell, TextStyle digit, TextStyle action) {
        this.text = text;
        this.title = title;
        this.hint = hint;
        this.body = body;
        this.gap = gap;
        this.radius = radius;
        this.padding = padding;
        this.cell = cell;
        this.digit = digit;
        this.action = action;
    }

    /**
     * Returns a new style whose text is the given one and whose other nine fields come from style,
     * so style itself is left as it was.
     */
    public static CodeStyle copy(CodeStyle style, TextStyle text, int mask) {
        return new CodeStyle(text, style.title, style.hint, style.body, style.gap, style.radius, style.padding, style.cell, style.digit, style.action);
    }
}
