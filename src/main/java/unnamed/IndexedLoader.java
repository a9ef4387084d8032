package unnamed;

/** The loader TaskDispatcher 28 makes for a tile launch controller, with its index. */
public final class IndexedLoader {
    public final int index;
    public final TileLaunchController controller;

    public IndexedLoader(int index, TileLaunchController controller) {
        this.index = index;
        this.controller = controller;
    }
}
