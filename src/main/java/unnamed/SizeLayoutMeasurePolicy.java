package unnamed;

import java.util.List;

public final class SizeLayoutMeasurePolicy implements MeasurePolicy {
    public final OwnerNode owner;

    public SizeLayoutMeasurePolicy(OwnerNode owner) {
        this.owner = owner;
    }

    /**
     * Takes the minimum constraint size whatever the children measure. Placement of list is left
     * to the placement function.
     */
    @Override
    public final MeasureOutcome measure(LayoutFactory factory, List list, long constraints) {
        int width = ConstraintMath.minWidth(constraints);
        int height = ConstraintMath.minHeight(constraints);
        BridgeFunction placement = new BridgeFunction(19, list, this);
        return factory.createDefault(width, height, ContentAlignment.NONE, placement);
    }
}
