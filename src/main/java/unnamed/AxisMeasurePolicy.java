/*
 * Measures one child with the axis named by orientation freed: that axis loses its minimum and,
 * when wrapContent is set, its maximum, while the other axis keeps the incoming limits. The
 * child's measured size is then clamped into the original constraints, and a PlacementBlock
 * holding the child and the clamped size is handed to the scope's layout call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Measures the child without the minimum constraint on the free axes; with {@link #wrapContent}
 * the maximum on those axes is unbounded. The result is coerced into the incoming constraints.
 */
public final class AxisMeasurePolicy extends LayoutNode implements MeasureModifier {
    public boolean wrapContent;
    public Function2 scrollState;
    public Direction orientation;

    @Override
    public final MeasureResult measure(MeasureScope factory, Transform transform, long constraints) {
        Direction orientation = this.orientation;
        Direction vertical = Direction.Vertical;
        // Vertical keeps the width minimum because width is then the fixed axis; Horizontal or any
        // other value drops it to 0.
        int minWidth = orientation != vertical ? 0 : Constraints.minWidth(constraints);
        Direction orientation2 = this.orientation;
        Direction horizontal = Direction.Horizontal;
        int minHeight = orientation2 == horizontal ? Constraints.minHeight(constraints) : 0;
        // Example: Horizontal with wrapContent on, incoming width 100..300 and height 50..200,
        // gives the child width 0..Integer.MAX_VALUE and height 50..200.
        MeasuredPlaceable measuredPlaceableCreateEntry = transform.createEntry(
                ConstraintsPacker.pack(
                        minWidth,
                        this.orientation != vertical && wrapContent
                                ? Integer.MAX_VALUE
                                : Constraints.maxWidth(constraints),
                        minHeight,
                        this.orientation == horizontal || !wrapContent
                                ? Constraints.maxHeight(constraints)
                                : Integer.MAX_VALUE));
        // A child measured 500 wide under a 300 maximum reports 300 here, while the placeable
        // keeps its own measured width.
        int coercedWidth = kotlin.ranges.RangesKt.coerceIn(measuredPlaceableCreateEntry.width, Constraints.minWidth(constraints), Constraints.maxWidth(constraints));
        int coercedHeight = kotlin.ranges.RangesKt.coerceIn(measuredPlaceableCreateEntry.height, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
        PlacementBlock placementBlock = new PlacementBlock(this, coercedWidth, measuredPlaceableCreateEntry, coercedHeight, factory);
        return factory.layout(
                coercedWidth,
                coercedHeight,
                ContentAlignment.DEFAULT,
                placementBlock);
    }
}
