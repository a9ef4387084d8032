package unnamed;

/**
 * The navigation rail's width while it expands or collapses: the content is measured at the width
 * the rail is heading for (railWidth, in dp) and the rail takes the animated width, so the content
 * keeps its layout and is uncovered or cut as the width animates.
 */
public final class RailWidthLayout extends LayoutNode implements MeasureModifier {
    public final float railWidth;
    public final IntStateRef animatedWidth;

    public RailWidthLayout(float railWidth, IntStateRef animatedWidth) {
        this.railWidth = railWidth;
        this.animatedWidth = animatedWidth;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Transform measurable, long constraints) {
        int contentWidth = Math.round(railWidth * scope.getDensity());
        MeasuredPlaceable placeable = measurable.createEntry(
                Constraints.of(contentWidth, contentWidth, Constraints.minHeight(constraints), Constraints.maxHeight(constraints)));
        int width = Math.round(((Number) animatedWidth.getValue()).floatValue() * scope.getDensity());
        return scope.layout(width, placeable.height, ContentAlignment.DEFAULT, new PlacementBlock(placeable, 0, 0, 0));
    }
}
