/*
 * Layout modifier node that insets its child by padding. measure resolves start and end against
 * the layout direction, shrinks the incoming constraints by the padding in pixels and measures the
 * child. It reports the child's size plus the padding, clamped to the constraints, and places the
 * child at the start and top offsets.
 */
package unnamed;

public final class PaddingModifierNode extends LayoutNode implements MeasureModifier {
    public PaddingValues padding;

    public PaddingModifierNode() {
    }

    /** Padding on each side in dp; start and end follow the layout direction (rtlAware). */
    public PaddingModifierNode(float start, float top, float end, float bottom, boolean rtlAware) {
        this.padding = new PaddingValues(start, top, end, bottom);
    }

    /** As above; defaults is the compiled call's mask of the sides it left at their default. */
    public PaddingModifierNode(float start, float top, float end, float bottom, boolean rtlAware, int defaults) {
        this(start, top, end, bottom, rtlAware);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Transform measurable, long j) {
        PaddingValues paddingValues = this.padding;
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        LayoutDirection ltr = LayoutDirection.Ltr;
        float start;
        // In right-to-left layouts the left edge takes the end value, so start 4 and end 8 put 8
        // on the left.
        if (layoutDirection == ltr) {
            start = paddingValues.start;
        } else {
            start = paddingValues.end;
        }
        PaddingValues paddingValues2 = this.padding;
        float top = paddingValues2.top;
        float end;
        if (scope.getLayoutDirection() == ltr) {
            end = paddingValues2.end;
        } else {
            end = paddingValues2.start;
        }
        float bottom = this.padding.bottom;
        // The non-short-circuit & compares all four sides, and any negative side throws before
        // measuring.
        if (!(Float.compare(start, 0.0f) >= 0 & Float.compare(top, 0.0f) >= 0 & Float.compare(end, 0.0f) >= 0 & Float.compare(bottom, 0.0f) >= 0)) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        // Start and end are rounded separately before summing: at density 2, start 4 and end 8
        // give startPx 8 and horizontalPx 24.
        int startPx = scope.roundToPx(start);
        int horizontalPx = scope.roundToPx(end) + startPx;
        int topPx = scope.roundToPx(top);
        int verticalPx = scope.roundToPx(bottom) + topPx;
        // Negative offsets shrink the constraints by the padding, so the child is measured to fit
        // inside it.
        MeasuredPlaceable placeableMeasure = measurable.createEntry(Constraints.offset(-horizontalPx, -verticalPx, j));
        // A child 100 px wide plus 24 px of padding reports 124, which is then clamped into the
        // original constraints.
        int width = Constraints.constrainWidth(placeableMeasure.width + horizontalPx, j);
        int height = Constraints.constrainHeight(placeableMeasure.height + verticalPx, j);
        // The child is placed at startPx, topPx inside the padded box.
        PlacementBlock placementBlock = new PlacementBlock(placeableMeasure, startPx, topPx, 0);
        return scope.layout(width, height, ContentAlignment.DEFAULT, placementBlock);
    }
}
