package unnamed;

/**
 * Record the native core hands across (np_grid_lyrics): the lyrics viewport, the two fade bands and
 * the padding above and below the lines, in layout units.
 */
public final class LyricsLayout {
    public Rect2 viewport;
    public Rect2 fadeTop;
    public Rect2 fadeBottom;
    public float topPadding;
    public float bottomPadding;
}
