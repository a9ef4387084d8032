package unnamed;

/** The overscroll effect's look a composition provides: its glow colour and the padding it is drawn in. */
public final class PixelConfig {
    public final long primary;
    public final PaddingValues secondary;

    public PixelConfig(long primary, PaddingValues secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
