/*
 * Works as a three-argument layout function. It converts the offset to pixels, measures the child
 * with constraints built from the incoming ones and that pixel value, then returns a layout whose
 * width comes from the size state and whose height is the child's.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Measures the child at a fixed width of [offset] and lays it out in a container whose width
 * comes from [sizeState].
 */
public final class OffsetMeasurePolicy implements Function3 {
    public final float offset;
    public final IntStateRef sizeState;

    public OffsetMeasurePolicy(float offset, IntStateRef sizeState) {
        this.offset = offset;
        this.sizeState = sizeState;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutFactory layoutFactory = (LayoutFactory) p0;
        Transform transform = (Transform) p1;
        Constraints constraints = (Constraints) p2;
        // getClass() makes a null factory or transform fail at once with NullPointerException.
        layoutFactory.getClass();
        transform.getClass();
        int offsetPx = layoutFactory.toPx(this.offset);
        MeasuredPlaceable placeable = transform.createEntry(Constraints.of(constraints.value, offsetPx, offsetPx, 0, 0, 12));
        // The size state is read on each invoke, so the width follows its current value.
        int containerWidth = layoutFactory.toPx(((Dimension) this.sizeState.getValue()).value);
        AlignmentLinesAction action = new AlignmentLinesAction(placeable, 6);
        // The container's height is exactly the measured child's height.
        return layoutFactory.createDefault(containerWidth, placeable.height, ContentAlignment.DEFAULT, action);
    }
}
