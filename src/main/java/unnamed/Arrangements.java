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
}
