package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One measured cell of the Now Playing header (GridSectionContent): where it goes and the alpha
 * it is drawn at, read at each draw.
 */
public final class PlacedCell {
    public final MeasuredPlaceable placeable;
    public final PackedOffset offset;
    public final Function0 alpha;

    public PlacedCell(MeasuredPlaceable placeable, PackedOffset offset, Function0 alpha) {
        this.placeable = placeable;
        this.offset = offset;
        this.alpha = alpha;
    }

    /** The placement block that places each cell at its offset, in a layer at the cell's alpha. */
    public static final Function1 placeAll(List cells) {
        return scope -> {
            for (Object element : cells) {
                PlacedCell cell = (PlacedCell) element;
                long offset = cell.offset.packedValue;
                PlacementScope.placeWithLayer((PlacementScope) scope, cell.placeable, (int) (offset >> 32), (int) offset,
                        new PropertyApplier(1, cell.alpha), 0);
            }
            return Unit.INSTANCE;
        };
    }
}
