package unnamed;

/**
 * A selectable entry of a ShapeSelection: the shape it holds until the selection is cleared.
 */
public final class ShapeEntry {
    public final Releasable shape;

    public ShapeEntry(Releasable shape) {
        this.shape = shape;
    }
}
