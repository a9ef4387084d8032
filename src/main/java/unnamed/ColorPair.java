package unnamed;

/**
 * Two ARGB colors of a theme: the accent and its muted form.
 */
public final class ColorPair {
    public final int accent;
    public final int muted;

    public ColorPair(int accent, int muted) {
        this.accent = accent;
        this.muted = muted;
    }
}
