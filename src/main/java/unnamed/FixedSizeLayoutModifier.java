/*
 * Layout modifier that measures its single child with the incoming constraints and reports a
 * layout of exactly the child's measured size.
 */
package unnamed;

public final class FixedSizeLayoutModifier extends LayoutNode implements MeasureModifier
{
    public float offsetX;
    public float offsetY;
    
    @Override
    public final MeasureResult measure(final MeasureScope scope, final Transform measurable, final long constraints) {
        final MeasuredPlaceable placeable = measurable.createEntry(constraints);
        final int width = placeable.width;
        final int height = placeable.height;
        // Placement is handed to this bridge function, which keeps this node and the measured
        // child for the placement step.
        final BridgeFunction f = new BridgeFunction(29, this, placeable);
        return scope.layout(width, height, ContentAlignment.DEFAULT, f);
    }
    
    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }
}
