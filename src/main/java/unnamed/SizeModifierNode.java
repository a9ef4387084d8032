package unnamed;

/**
 * Sizes its node: a fixed width and/or height in dp (NaN leaves that side to the content), or a
 * fraction of the incoming bounded maximum (fillMaxWidth/fillMaxSize; 0 leaves that side).
 */
public final class SizeModifierNode extends LayoutNode implements MeasureModifier {
    public final float width;
    public final float height;
    public final float widthFraction;
    public final float heightFraction;

    public SizeModifierNode(float width, float height, float widthFraction, float heightFraction) {
        this.width = width;
        this.height = height;
        this.widthFraction = widthFraction;
        this.heightFraction = heightFraction;
    }

    /** Fixes the constrained sides within the incoming constraints, then measures the content in them. */
    @Override
    public final MeasureResult measure(MeasureScope scope, Transform measurable, long constraints) {
        int minWidth = Constraints.minWidth(constraints);
        int maxWidth = Constraints.maxWidth(constraints);
        int minHeight = Constraints.minHeight(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        if (!Float.isNaN(width)) {
            minWidth = maxWidth = Constraints.constrainWidth(scope.roundToPx(width), constraints);
        } else if (widthFraction > 0.0f && Constraints.hasBoundedWidth(constraints)) {
            minWidth = maxWidth = Constraints.constrainWidth(Math.round(maxWidth * widthFraction), constraints);
        }
        if (!Float.isNaN(height)) {
            minHeight = maxHeight = Constraints.constrainHeight(scope.roundToPx(height), constraints);
        } else if (heightFraction > 0.0f && Constraints.hasBoundedHeight(constraints)) {
            minHeight = maxHeight = Constraints.constrainHeight(Math.round(maxHeight * heightFraction), constraints);
        }
        MeasuredPlaceable placeable = measurable.createEntry(Constraints.of(minWidth, maxWidth, minHeight, maxHeight));
        return scope.layout(placeable.width, placeable.height, ContentAlignment.DEFAULT, new PlacementBlock(placeable, 0, 0, 0));
    }
}
