package unnamed;

/** A tile launch controller's callbacks and loader, made once by TaskDispatcher 28 (lazyMainFlag). */
public final class TileCallbacks {
    public final TileCallback first;
    public final IndexedLoader loader;
    public final TileCallback second;
    /** The touch outcome RustCallTask 1 reports the playing state to; null while there is none. */
    public Object handle;
    /** Takes the operational event the outcome gives back (RustCallTask 1). */
    public kotlin.jvm.functions.Function1 callback;

    public TileCallbacks(TileCallback first, IndexedLoader loader, TileCallback second) {
        this.first = first;
        this.loader = loader;
        this.second = second;
    }
}
