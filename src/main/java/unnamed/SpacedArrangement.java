package unnamed;

/**
 * Children of a column one after the other from the top with space (dp) between each two; the
 * group as a whole is placed in the column's height by alignment (at the top when null). A child
 * that would pass the end is held at the end. rtlMirror is kept for rows (a column has no
 * direction to mirror).
 */
public final class SpacedArrangement implements VerticalArrangement {
    public final float space;
    public final boolean rtlMirror;
    public final VerticalAlignment alignment;

    public SpacedArrangement(float space, boolean rtlMirror, VerticalAlignment alignment) {
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }

    @Override
    public float spacing() {
        return space;
    }

    @Override
    public void arrange(int totalSize, MeasureScope scope, int[] sizes, int[] outPositions) {
        if (sizes.length == 0) {
            return;
        }
        int gap = scope.roundToPx(space);
        int occupied = 0;
        int lastSpace = 0;
        for (int i = 0; i < sizes.length; i++) {
            outPositions[i] = Math.min(occupied, totalSize - sizes[i]);
            lastSpace = Math.min(gap, totalSize - outPositions[i] - sizes[i]);
            occupied = outPositions[i] + sizes[i] + lastSpace;
        }
        occupied -= lastSpace;
        if (alignment != null && occupied < totalSize) {
            int groupPosition = alignment.align(occupied, totalSize);
            for (int i = 0; i < outPositions.length; i++) {
                outPositions[i] += groupPosition;
            }
        }
    }
}
