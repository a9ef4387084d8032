package unnamed;

/**
 * The sizes a device's profile sets for the now-playing speaker card, in dp: a fixed width
 * (null for none, so the card takes its share of the window) and the least width.
 */
public final class PickerHandle {
    /** No profile-specific sizes: the card falls back to its own. */
    public static final PickerHandle DEFAULT = new PickerHandle(null, 0f);

    public final Float widthOverride;
    public final float minWidth;

    public PickerHandle(Float widthOverride, float minWidth) {
        this.widthOverride = widthOverride;
        this.minWidth = minWidth;
    }
}
