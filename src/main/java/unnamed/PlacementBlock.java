package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement blocks of the layouts: kind 0 places one measured child at (x, y); kind 1 places a
 * column's children at their offsets down the column, each aligned across its width.
 */
public final class PlacementBlock implements Function1 {
    public final int kind;
    public final MeasuredPlaceable placeable;
    public final int x;
    public final int y;
    public final MeasuredPlaceable[] placeables;
    public final HorizontalBias alignment;
    public final MeasureScope scope;
    public final int[] positions;

    public PlacementBlock(MeasuredPlaceable placeable, int x, int y, int kind) {
        this.kind = kind;
        this.placeable = placeable;
        this.x = x;
        this.y = y;
        this.placeables = null;
        this.alignment = null;
        this.scope = null;
        this.positions = null;
    }

    public PlacementBlock(MeasuredPlaceable[] placeables, HorizontalBias alignment, int crossAxisSize, MeasureScope scope, int[] positions) {
        this.kind = 1;
        this.placeable = null;
        this.x = crossAxisSize;
        this.y = 0;
        this.placeables = placeables;
        this.alignment = alignment;
        this.scope = scope;
        this.positions = positions;
    }

    @Override
    public final Object invoke(Object scope) {
        if (kind == 1) {
            // x holds the column's width here.
            for (int i = 0; i < placeables.length; i++) {
                MeasuredPlaceable child = placeables[i];
                int offset = alignment.resolveOffset(child.width, this.x, this.scope.getLayoutDirection());
                ((PlacementScope) scope).place(child, offset, positions[i]);
            }
            return Unit.INSTANCE;
        }
        ((PlacementScope) scope).place(this.placeable, this.x, this.y);
        return Unit.INSTANCE;
    }
}
