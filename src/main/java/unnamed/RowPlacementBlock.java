package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places a row's measured children at their offsets along the row, each aligned within the row's
 * height by the row's vertical alignment.
 */
public final class RowPlacementBlock implements Function1 {
    public final MeasuredPlaceable[] placeables;
    public final RowMeasurePolicy policy;
    public final int crossAxisSize;
    public final int[] positions;

    public RowPlacementBlock(MeasuredPlaceable[] placeables, RowMeasurePolicy policy, int crossAxisSize, int[] positions) {
        this.placeables = placeables;
        this.policy = policy;
        this.crossAxisSize = crossAxisSize;
        this.positions = positions;
    }

    @Override
    public final Object invoke(Object scope) {
        for (int i = 0; i < placeables.length; i++) {
            MeasuredPlaceable placeable = placeables[i];
            ((PlacementScope) scope).place(placeable, positions[i], policy.verticalAlignment.align(placeable.height, crossAxisSize));
        }
        return Unit.INSTANCE;
    }
}
