package unnamed;

/**
 * What a border keeps between draws: the stroke path, and the bitmap, canvas and draw scope it
 * paints an outline into. Each is made on first use and reused after.
 */
public final class BorderCache {

    public Path2 path;

    public BitmapHolder image;

    public CanvasOpsImpl canvas;

    public LayerDrawScope scope;
}
