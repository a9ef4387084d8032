package unnamed;

/**
 * Pixel sizes of one up-next row as the row renders them, with the width and text style of its
 * duration column.
 */
public final class UpNextRowMetrics {
    public final int rowHeight;
    public final int artworkSize;
    public final int horizontalPadding;
    public final int textPadding;
    public final int indicatorSize;
    public final int durationWidth;
    public final Object durationStyle;

    public UpNextRowMetrics(int rowHeight, int artworkSize, int horizontalPadding, int textPadding, int indicatorSize,
            int durationWidth, Object durationStyle) {
        this.rowHeight = rowHeight;
        this.artworkSize = artworkSize;
        this.horizontalPadding = horizontalPadding;
        this.textPadding = textPadding;
        this.indicatorSize = indicatorSize;
        this.durationWidth = durationWidth;
        this.durationStyle = durationStyle;
    }
}
