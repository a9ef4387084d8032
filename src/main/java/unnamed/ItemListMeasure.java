package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The measure rule of an inline item's node (ItemListComposables.ListItems). */
public final class ItemListMeasure {
    /**
     * Fills the constraints' maximum size and places every child at the top left, each measured
     * with the same constraints.
     */
    public static final MeasurePolicy defaultRule = (scope, measurables, constraints) -> {
        List placeables = new ArrayList(measurables.size());
        for (Object measurable : measurables) {
            placeables.add(((Transform) measurable).createEntry(constraints));
        }
        return scope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), null, placement -> {
            for (Object placeable : placeables) {
                ((PlacementScope) placement).place((MeasuredPlaceable) placeable, 0, 0);
            }
            return kotlin.Unit.INSTANCE;
        });
    };

    private ItemListMeasure() {
    }
}
