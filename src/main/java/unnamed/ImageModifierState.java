package unnamed;

/**
 * The indication of a clickable image: the theme and shape it is drawn with, whether the item is
 * selected, and which of the focus, hover and press effects it shows.
 */
public final class ImageModifierState {
    public final TextStyleFactory theme;
    public final OutlineShape shape;
    public final boolean selected;
    public final boolean focusEffect;
    public final boolean hoverEffect;
    public final boolean pressEffect;

    public ImageModifierState(TextStyleFactory theme, OutlineShape shape, boolean selected, boolean focusEffect, boolean hoverEffect,
            boolean pressEffect) {
        this.theme = theme;
        this.shape = shape;
        this.selected = selected;
        this.focusEffect = focusEffect;
        this.hoverEffect = hoverEffect;
        this.pressEffect = pressEffect;
    }

    /** Not selected and with only the focus effect, or none when bit 4 of defaults is clear. */
    public ImageModifierState(TextStyleFactory theme, OutlineShape shape, boolean focusEffect, int defaults) {
        this(theme, shape, false, (defaults & 16) != 0 && focusEffect, false, false);
    }
}
