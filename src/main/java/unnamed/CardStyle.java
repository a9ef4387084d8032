package unnamed;

/**
 * Card style of a theme: corner radius and padding in dp, outline color.
 */
public final class CardStyle {
    public final float radius;
    public final float padding;
    public final int outline;

    public CardStyle(float radius, float padding, int outline) {
        this.radius = radius;
        this.padding = padding;
        this.outline = outline;
    }

    public static CardStyle copy(CardStyle style) {
        return new CardStyle(style.radius, style.padding, style.outline);
    }
}
