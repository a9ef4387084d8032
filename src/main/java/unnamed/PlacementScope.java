package unnamed;

/** Places measured children relative to their parent. */
public final class PlacementScope {
    public static final PlacementScope INSTANCE = new PlacementScope();

    public final void place(LayoutTreeNode child, int x, int y) {
        child.place(x, y);
    }

    public final void place(MeasuredPlaceable placeable, int x, int y) {
        placeable.placeAt((long) x << 32 | y & 0xFFFFFFFFL, 0f, null);
    }
}
