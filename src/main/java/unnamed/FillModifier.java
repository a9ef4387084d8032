/*
 * Fills a fraction of the incoming maximum width, height or both, clamped to the incoming minimum,
 * then measures the single child at exactly that size and places it at the origin. The direction
 * picks which axes change, and an unbounded axis passes through untouched.
 */
package unnamed;

/**
 * Makes the content take fraction of the incoming maximum size along direction (when that maximum
 * is bounded): the child is measured at exactly that size there.
 */
public final class FillModifier extends LayoutNode implements MeasureModifier {
    public Direction direction;
    public float fraction;

    public FillModifier(Direction direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    /** Fills the whole maximum. */
    public FillModifier(Direction direction) {
        this(direction, 1.0f);
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Transform measurable, long constraints) {
        int minWidth = Constraints.minWidth(constraints);
        int maxWidth = Constraints.maxWidth(constraints);
        // Any direction but Vertical fixes the width, but only when the maximum is finite, since a
        // fraction of an infinite bound has no size. For example, max 1000, fraction 0.5 and min 0
        // give round(500) = 500 as both bounds, while a min of 600 would lift it to 600.
        if (this.direction != Direction.Vertical && maxWidth != Constraints.INFINITY) {
            int width = Math.max(minWidth, Math.min(maxWidth, Math.round(maxWidth * this.fraction)));
            minWidth = width;
            maxWidth = width;
        }
        int minHeight = Constraints.minHeight(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        // Same rule for height, skipped only for Horizontal.
        if (this.direction != Direction.Horizontal && maxHeight != Constraints.INFINITY) {
            int height = Math.max(minHeight, Math.min(maxHeight, Math.round(maxHeight * this.fraction)));
            minHeight = height;
            maxHeight = height;
        }
        MeasuredPlaceable placeable = measurable.createEntry(Constraints.of(minWidth, maxWidth, minHeight, maxHeight));
        return scope.layout(placeable.width, placeable.height, ContentAlignment.DEFAULT, new PlacementBlock(placeable, 0, 0, 0));
    }
}
