package unnamed;

/**
 * The arrangements rows and columns use by default: children one after the other from the start
 * (a row's left edge, right to left its right edge) or from a column's top, with no gap; or packed
 * in the middle of a row.
 */
public final class Arrangements {
    public static final HorizontalArrangement START = (scope, totalSize, sizes, layoutDirection, outPositions) ->
            ArrangementUtils.placeInOrder(totalSize, sizes, outPositions, layoutDirection != LayoutDirection.Ltr);
    /** Children packed together in the middle of the row. */
    public static final HorizontalArrangement CENTER = (scope, totalSize, sizes, layoutDirection, outPositions) ->
            ArrangementUtils.placeCentered(totalSize, sizes, outPositions, layoutDirection != LayoutDirection.Ltr);
    public static final VerticalArrangement TOP = (totalSize, scope, sizes, outPositions) ->
            ArrangementUtils.placeInOrder(totalSize, sizes, outPositions, false);

    private Arrangements() {
    }

    /**
     * Children one after the other from the start with space (dp) between each two; right to left
     * the first child is at the right. A child that would pass the end is held at the end.
     */
    public static HorizontalArrangement spacedBy(float space) {
        return new HorizontalArrangement() {
            @Override
            public float spacing() {
                return space;
            }

            @Override
            public void arrange(MeasureScope scope, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
                int gap = scope.roundToPx(space);
                boolean reversed = layoutDirection != LayoutDirection.Ltr;
                int current = 0;
                for (int n = 0; n < sizes.length; n++) {
                    int i = reversed ? sizes.length - 1 - n : n;
                    outPositions[i] = Math.min(current, totalSize - sizes[i]);
                    current = outPositions[i] + sizes[i] + gap;
                }
            }
        };
    }
}
