package unnamed;

/**
 * Takes the corner shapes of a paged list's entry: the leading one, the trailing one, the one
 * shown while loading and the one shown once the list is complete.
 */
public interface ShapeTarget {
    void applyFirst(CornerShape shape);

    void applyLast(CornerShape shape);

    void applyLoading(CornerShape shape);

    void applyComplete(CornerShape shape);
}
