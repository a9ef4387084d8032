package unnamed;

/**
 * Offsets of children laid one after the other from the top or left edge, or from the right edge
 * (right to left) when fromEnd is set.
 */
public final class ArrangementUtils {
    private ArrangementUtils() {
    }

    public static void placeInOrder(int totalSize, int[] sizes, int[] outPositions, boolean fromEnd) {
        int current = 0;
        if (!fromEnd) {
            for (int i = 0; i < sizes.length; i++) {
                outPositions[i] = current;
                current += sizes[i];
            }
        } else {
            // Right to left the first child ends at the right edge.
            for (int i = 0; i < sizes.length; i++) {
                outPositions[i] = totalSize - current - sizes[i];
                current += sizes[i];
            }
        }
    }

    /** Children one after the other, the group centred in totalSize (in reverse order when reversed). */
    public static void placeCentered(int totalSize, int[] sizes, int[] outPositions, boolean reversed) {
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float current = (totalSize - consumed) / 2.0f;
        for (int n = 0; n < sizes.length; n++) {
            int i = reversed ? sizes.length - 1 - n : n;
            outPositions[i] = Math.round(current);
            current += sizes[i];
        }
    }
}
