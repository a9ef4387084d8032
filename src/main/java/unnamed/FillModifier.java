package unnamed;

/**
 * Fills the given fraction of the incoming maximum width, height or both, where that maximum is
 * bounded; an axis it doesn't fill keeps the incoming constraints.
 */
public final class FillModifier extends LayoutNode implements MeasureModifier {
    public final boolean fillWidth;
    public final boolean fillHeight;
    public final float fraction;

    public FillModifier(boolean fillWidth, boolean fillHeight, float fraction) {
        this.fillWidth = fillWidth;
        this.fillHeight = fillHeight;
        this.fraction = fraction;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Transform measurable, long constraints) {
        int minWidth = Constraints.minWidth(constraints);
        int maxWidth = Constraints.maxWidth(constraints);
        int minHeight = Constraints.minHeight(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        // An unbounded axis can't be filled and keeps its constraints.
        if (fillWidth && maxWidth != Constraints.INFINITY) {
            int width = Constraints.constrainWidth(Math.round(maxWidth * fraction), constraints);
            minWidth = width;
            maxWidth = width;
        }
        if (fillHeight && maxHeight != Constraints.INFINITY) {
            int height = Constraints.constrainHeight(Math.round(maxHeight * fraction), constraints);
            minHeight = height;
            maxHeight = height;
        }
        MeasuredPlaceable placeable = measurable.createEntry(Constraints.of(minWidth, maxWidth, minHeight, maxHeight));
        return scope.layout(placeable.width, placeable.height, ContentAlignment.DEFAULT, new PlacementBlock(placeable, 0, 0, 0));
    }
}
