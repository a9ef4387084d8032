package unnamed;

/**
 * What a row or a column hands the shared row/column measurement (MovableContentApplier): a
 * measured child's size along its main and cross axis, the constraints a child is measured with,
 * the children's positions along the main axis, and the result that places them.
 */
public interface RowColumnPolicy {
    int mainAxisSize(MeasuredPlaceable placeable);

    int crossAxisSize(MeasuredPlaceable placeable);

    /** Constraints for a child: main axis from mainAxisMin to mainAxisMax, cross axis up to crossAxisMax. */
    long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean weighted);

    /** Fills positions with each child's offset along the main axis, from their sizes. */
    void placeChildren(int mainAxisLayoutSize, MeasureScope scope, int[] sizes, int[] positions);

    MeasureResult measureChildren(MeasuredPlaceable[] placeables, MeasureScope scope, int[] positions, int mainAxisLayoutSize, int crossAxisLayoutSize);
}
