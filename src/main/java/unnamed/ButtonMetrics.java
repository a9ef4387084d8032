package unnamed;

/**
 * Button sizes of a theme: height and maximum width in dp.
 */
public final class ButtonMetrics {
    public final float height;
    public final float maxWidth;

    public ButtonMetrics(float height, float maxWidth) {
        this.height = height;
        this.maxWidth = maxWidth;
    }

    /** Copy for a device class; the generated copy's mask picks no new value here. */
    public static ButtonMetrics copy(ButtonMetrics metrics, int mask) {
        return new ButtonMetrics(metrics.height, metrics.maxWidth);
    }
}
