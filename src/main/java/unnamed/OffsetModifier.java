package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Places its content at the offset its block gives for the layout's density (a PackedOffset in px,
 * x high, y low); the size stays the content's.
 */
public final class OffsetModifier extends LayoutNode implements MeasureModifier {
    public final Function1 offset;

    public OffsetModifier(Function1 offset) {
        this.offset = offset;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Transform measurable, long constraints) {
        MeasuredPlaceable placeable = measurable.createEntry(constraints);
        long packed = ((PackedOffset) offset.invoke(scope)).packedValue;
        return scope.layout(placeable.width, placeable.height, ContentAlignment.DEFAULT, new PlacementBlock(placeable, (int) (packed >> 32), (int) packed, 0));
    }
}
