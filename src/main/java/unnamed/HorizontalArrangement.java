package unnamed;

/**
 * Places a row's children along its width: the gap between them, and each one's offset from its
 * size (outPositions), mirrored right to left where the arrangement follows the layout direction.
 */
public interface HorizontalArrangement {
    default float spacing() {
        return 0.0F;
    }

    void arrange(MeasureScope scope, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
