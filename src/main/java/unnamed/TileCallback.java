package unnamed;

/** One of the two callbacks TaskDispatcher 28 makes for a tile launch controller (which: 0 first, 1 second). */
public final class TileCallback {
    public final TileLaunchController controller;
    public final int which;

    public TileCallback(TileLaunchController controller, int which) {
        this.controller = controller;
        this.which = which;
    }
}
