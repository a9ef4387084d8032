package unnamed;

import java.util.Objects;

/**
 * Where the up-next panel goes beside the art and how its rows are sized, in pixels: the panel's
 * bounds on screen, the row metrics (as UpNextRowSizes takes them), its padding and header height,
 * and the fade at its edges (fadeEdges whether there is one, fadeHeight how tall).
 */
public final class UpNextPanelSpec {
    public final PixelRect bounds;
    public final int rowHeight;
    public final int indicatorSize;
    public final int rowSpacing;
    public final int padding;
    public final int headerHeight;
    public final int fadeHeight;
    public final int artworkSize;
    public final int horizontalPadding;
    public final int textPadding;
    public final boolean fadeEdges;

    public UpNextPanelSpec(PixelRect bounds, int rowHeight, int indicatorSize, int rowSpacing, int padding, int headerHeight,
            int fadeHeight, int artworkSize, int horizontalPadding, int textPadding, boolean fadeEdges) {
        this.bounds = bounds;
        this.rowHeight = rowHeight;
        this.indicatorSize = indicatorSize;
        this.rowSpacing = rowSpacing;
        this.padding = padding;
        this.headerHeight = headerHeight;
        this.fadeHeight = fadeHeight;
        this.artworkSize = artworkSize;
        this.horizontalPadding = horizontalPadding;
        this.textPadding = textPadding;
        this.fadeEdges = fadeEdges;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpNextPanelSpec)) {
            return false;
        }
        UpNextPanelSpec that = (UpNextPanelSpec) other;
        return Objects.equals(bounds, that.bounds) && rowHeight == that.rowHeight && indicatorSize == that.indicatorSize
                && rowSpacing == that.rowSpacing && padding == that.padding && headerHeight == that.headerHeight
                && fadeHeight == that.fadeHeight && artworkSize == that.artworkSize
                && horizontalPadding == that.horizontalPadding && textPadding == that.textPadding && fadeEdges == that.fadeEdges;
    }

    @Override
    public int hashCode() {
        return Objects.hash(bounds, rowHeight, indicatorSize, rowSpacing, padding, headerHeight, fadeHeight, artworkSize,
                horizontalPadding, textPadding, fadeEdges);
    }
}
