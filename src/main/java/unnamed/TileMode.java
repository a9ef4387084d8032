package unnamed;

/** How a tile's callbacks are held (TaskDispatcher 28). */
public enum TileMode {
    shared
}
