/*
 * Measures its child under constraints narrowed by the given dp bounds, then lays itself out at
 * the child's measured size with the child placed at the origin. Each bound is rounded to pixels
 * and clamped into the incoming range.
 */
package unnamed;

/**
 * Sizes its content within the given bounds in dp (NaN: that bound is left as the incoming
 * constraints give it), kept inside the incoming constraints.
 */
public final class SizeModifier extends LayoutNode implements MeasureModifier {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;

    public SizeModifier(float minWidth, float minHeight, float maxWidth, float maxHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Transform measurable, long constraints) {
        int incomingMinWidth = Constraints.minWidth(constraints);
        int incomingMaxWidth = Constraints.maxWidth(constraints);
        int incomingMinHeight = Constraints.minHeight(constraints);
        int incomingMaxHeight = Constraints.maxHeight(constraints);
        // Each max is clamped into the incoming range first. For example, an incoming width of
        // 0..300 and a max that rounds to 400 px give a maxW of 300.
        int maxW = Float.isNaN(maxWidth) ? incomingMaxWidth : clamp(scope.roundToPx(maxWidth), incomingMinWidth, incomingMaxWidth);
        // The min is clamped against maxW rather than the incoming max, so minW never exceeds
        // maxW.
        int minW = Float.isNaN(minWidth) ? incomingMinWidth : clamp(scope.roundToPx(minWidth), incomingMinWidth, maxW);
        int maxH = Float.isNaN(maxHeight) ? incomingMaxHeight : clamp(scope.roundToPx(maxHeight), incomingMinHeight, incomingMaxHeight);
        int minH = Float.isNaN(minHeight) ? incomingMinHeight : clamp(scope.roundToPx(minHeight), incomingMinHeight, maxH);
        MeasuredPlaceable placeable = measurable.createEntry(Constraints.of(minW, maxW, minH, maxH));
        return scope.layout(placeable.width, placeable.height, ContentAlignment.DEFAULT, new PlacementBlock(placeable, 0, 0, 0));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
