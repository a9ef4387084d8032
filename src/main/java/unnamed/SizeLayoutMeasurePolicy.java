/*
 * Sizes the layout to the minimum width and height of its constraints, whatever the children need.
 * It places them through a BridgeFunction over the measurables.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class SizeLayoutMeasurePolicy implements MeasurePolicy {
    public final Function0 owner;

    public SizeLayoutMeasurePolicy(Function0 owner) {
        this.owner = owner;
    }

    @Override
    public final MeasureResult measure(MeasureScope factory, List list, long constraints) {
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        BridgeFunction placement = new BridgeFunction(19, list, this);
        return factory.layout(width, height, ContentAlignment.DEFAULT, placement);
    }
}
