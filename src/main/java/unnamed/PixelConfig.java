package unnamed;

/** The overscroll effect's look a composition provides: its glow colour and the padding it is drawn in. */
public final class PixelConfig {
    public final long primary;
    public final ShapeSpec secondary;

    public PixelConfig(long primary, ShapeSpec secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
