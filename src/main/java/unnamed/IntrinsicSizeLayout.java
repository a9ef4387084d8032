/*
 * Layout modifier that gives its child a height equal to the child's own minimum or maximum
 * intrinsic height, chosen by sizeMode, while width queries pass straight through.
 */
package unnamed;

public final class IntrinsicSizeLayout extends LayoutNode implements MeasureModifier {
    public boolean enforceIncomingConstraints;
    public IntrinsicMode sizeMode;

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, Transform measurable, int h) {
        // Both height queries return the height that the mode selects, so min and max intrinsic
        // height always agree.
        if (this.sizeMode == IntrinsicMode.Min) {
            return measurable.minIntrinsicHeight(h);
        }
        return measurable.maxIntrinsicHeight(h);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, Transform measurable, int h) {
        if (this.sizeMode == IntrinsicMode.Min) {
            return measurable.minIntrinsicHeight(h);
        }
        return measurable.maxIntrinsicHeight(h);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, Transform measurable, int h) {
        return measurable.maxIntrinsicWidth(h);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, Transform measurable, int h) {
        return measurable.minIntrinsicWidth(h);
    }

    @Override
    public final MeasureResult measure(MeasureScope measure, Transform measurable, long constraints) {
        int S;
        if (this.sizeMode == IntrinsicMode.Min) {
            S = measurable.minIntrinsicHeight(ConstraintsReader.maxWidth(constraints));
        } else {
            S = measurable.maxIntrinsicHeight(ConstraintsReader.maxWidth(constraints));
        }
        // Negative heights are clamped to 0, so the assertion below always holds.
        int i = S < 0 ? 0 : S;
        if (!(i >= 0)) {
            Assert.fail("height must be >= 0");
        }
        // Allows any width from 0 to Integer.MAX_VALUE and a height of exactly i; for example, i =
        // 120 fixes the height at 120. With enforceIncomingConstraints set, these limits are first
        // constrained by the incoming constraints.
        long h = ConstraintsFactory.create(0, Integer.MAX_VALUE, i, i);
        MeasuredPlaceable f = measurable.measure(this.enforceIncomingConstraints ? ConstraintsFactory.constrain(constraints, h) : h);
        PlaceBlock placeBlock = new PlaceBlock(f, 2);
        return measure.layout(f.width, f.height, EmptyMap.INSTANCE, placeBlock);
    }
}
