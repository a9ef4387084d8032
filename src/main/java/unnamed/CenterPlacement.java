package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * The layout block of a status area: the content is measured within the area's constraints, the
 * area takes its full size, and the content is centred on a point of the page (pixels, x in the
 * high 32 bits as float bits), raised by the header's height.
 */
public final class CenterPlacement implements Function3 {
    public final int headerHeight;
    public final long center;

    public CenterPlacement(int headerHeight, long center) {
        this.headerHeight = headerHeight;
        this.center = center;
    }

    @Override
    public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
        MeasureScope scope = (MeasureScope) scopeArg;
        long constraints = (Long) constraintsArg;
        MeasuredPlaceable placeable = ((Transform) measurableArg).createEntry(Constraints.of(0, Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints)));
        int x = Math.round(Float.intBitsToFloat((int) (center >> 32))) - placeable.width / 2;
        int y = Math.round(Float.intBitsToFloat((int) center)) - headerHeight - placeable.height / 2;
        return scope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), null, placement -> {
            ((PlacementScope) placement).place(placeable, x, y);
            return kotlin.Unit.INSTANCE;
        });
    }
}
