package unnamed;

/**
 * Gives the corner shape a paged list's source has now, or null.
 */
public interface ShapeSource {
    CornerShape currentShape();
}
