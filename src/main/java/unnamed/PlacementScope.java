package unnamed;

import kotlin.jvm.functions.Function1;

/** Places measured children relative to their parent; density turns dp offsets into pixels. */
public final class PlacementScope {
    public static final PlacementScope INSTANCE = new PlacementScope(1f);

    public final float density;

    public PlacementScope(float density) {
        this.density = density;
    }

    public final void place(LayoutTreeNode child, int x, int y) {
        child.place(x, y);
    }

    public final void place(MeasuredPlaceable placeable, int x, int y) {
        placeable.placeAt((long) x << 32 | y & 0xFFFFFFFFL, 0f, null);
    }

    /** Places placeable at position (x in the high 32 bits, y in the low ones). */
    public static void place(PlacementScope scope, MeasuredPlaceable placeable, long position) {
        scope.place(placeable, (int) (position >> 32), (int) position);
    }

    public final void placeAt(MeasuredPlaceable placeable, int x, int y, float zIndex) {
        placeable.placeAt((long) x << 32 | y & 0xFFFFFFFFL, zIndex, null);
    }

    /**
     * Places placeable at (x, y) with a layer block for its drawing; defaults is the compiled
     * call's mask of the arguments it left at their default.
     */
    public static void placeWithLayer(PlacementScope scope, MeasuredPlaceable placeable, int x, int y, Function1 layerBlock, int defaults) {
        placeable.placeAt((long) x << 32 | y & 0xFFFFFFFFL, 0f, layerBlock);
    }

    public final int toPixels(float dp) {
        return Math.round(dp * density);
    }
}
