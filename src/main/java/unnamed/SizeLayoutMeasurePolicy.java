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
    public final MeasureResult measure(MeasureScope factory, List list, long constraints) {
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        BridgeFunction placement = new BridgeFunction(19, list, this);
        return factory.layout(width, height, ContentAlignment.DEFAULT, placement);
    }
}
