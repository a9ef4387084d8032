/*
 * Holds a theme's navigation rail look as final values set once by the constructor: two TextStyle
 * fields, a float glyph size and eight int values. copy builds a new style that differs only in
 * glyph.
 */
package unnamed;

/**
 * Navigation rail style of a theme.
 */
public final class NavStyle {
    public final TextStyle label;
    public final float glyph;
    public final int selected;
    public final int selectedFill;
    public final int idle;
    public final int focusFill;
    public final int focused;
    public final TextStyle badge;
    public final int background;
    public final int hover;
    public final int pressed;

    /**
     * The eleven arguments follow the field order and are stored unchanged, with no checks.
     */
    public NavStyle(TextStyle label, float glyph, int selected, int selectedFill, int idle, int focusFill, int focused, TextStyle badge, int background, int hover, int pressed) {
        this.label = label;
        this.glyph = glyph;
        this.selected = selected;
        this.selectedFill = selectedFill;
        this.idle = idle;
        this.focusFill = focusFill;
        this.focused = focused;
        this.badge = badge;
        this.background = background;
        this.hover = hover;
        this.pressed = pressed;
    }

    /**
     * Every field but glyph is read from style, so style must not be null; copy(style, 24f) gives
     * style's values with glyph 24, sharing its label and badge objects.
     */
    public static NavStyle copy(NavStyle style, float glyph) {
        return new NavStyle(style.label, glyph, style.selected, style.selectedFill, style.idle, style.focusFill, style.focused, style.badge, style.background, style.hover, style.pressed);
    }
}
