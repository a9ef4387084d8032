package unnamed;

/**
 * The size of the screen a theme is laid out for.
 */
public final class ScreenBounds {
    public final float width;
    public final float height;

    public ScreenBounds(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
