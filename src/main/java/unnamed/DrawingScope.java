package unnamed;

/**
 * Where a draw block draws: its draw context (canvas, size, the layer being recorded), the
 * density to turn dp into pixels and the layout direction.
 */
public interface DrawingScope extends Density {
    DrawContext drawContext();

    LayoutDirection getLayoutDirection();

    /** The size drawn in, float bits, width high. */
    default long getSize() {
        return drawContext().getSize();
    }
}
