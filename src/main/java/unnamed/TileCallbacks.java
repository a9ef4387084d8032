package unnamed;

/** A tile launch controller's callbacks and loader, made once by TaskDispatcher 28 (lazyMainFlag). */
public final class TileCallbacks {
    public final TileCallback first;
    public final IndexedLoader loader;
    public final TileCallback second;

    public TileCallbacks(TileCallback first, IndexedLoader loader, TileCallback second) {
        this.first = first;
        this.loader = loader;
        this.second = second;
    }
}
