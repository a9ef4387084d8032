package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Placement blocks of the layout modifiers; kind 0 places one measured child at (x, y). */
public final class PlacementBlock implements Function1 {
    public final int kind;
    public final MeasuredPlaceable placeable;
    public final int x;
    public final int y;

    public PlacementBlock(MeasuredPlaceable placeable, int x, int y, int kind) {
        this.kind = kind;
        this.placeable = placeable;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object scope) {
        ((PlacementScope) scope).place(this.placeable, this.x, this.y);
        return Unit.INSTANCE;
    }
}
