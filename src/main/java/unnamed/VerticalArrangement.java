package unnamed;

/**
 * Places a column's children along its height: the gap between them, and each one's offset from
 * its size (outPositions).
 */
public interface VerticalArrangement {
    default float spacing() {
        return 0.0F;
    }

    void arrange(int totalSize, MeasureScope scope, int[] sizes, int[] outPositions);
}
