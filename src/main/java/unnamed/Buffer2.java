package unnamed;

import java.util.ArrayList;

/**
 * The result of a hit test: the nodes hit, outermost first, each with its distance from the
 * pointer packed with whether it was hit inside its layer (distance float bits in the high word,
 * 1 in the low word when in layer). depth is the index of the node being tested.
 */
public final class Buffer2 {
    public final ArrayList entries = new ArrayList();
    public final ArrayList distances = new ArrayList();
    public int depth = -1;

    public final void clear() {
        this.depth = -1;
        this.entries.clear();
        this.distances.clear();
    }

    /**
     * A hit in its layer is closer than one outside; otherwise the smaller distance is.
     */
    public static boolean isCloser(long distance, long other) {
        boolean inLayer = (distance & 0xFFFFFFFFL) != 0;
        if (inLayer != ((other & 0xFFFFFFFFL) != 0)) {
            return inLayer;
        }
        return Float.intBitsToFloat((int) (distance >> 32)) < Float.intBitsToFloat((int) (other >> 32));
    }

    /**
     * The best distance among the hits below depth: the closest, and a direct hit inside its layer
     * ends the search. With no such hit, infinity outside any layer.
     */
    public final long lastDistance() {
        long best = ((long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY)) << 32;
        for (int i = this.depth + 1; i < this.distances.size(); i++) {
            long distance = (Long) this.distances.get(i);
            if (isCloser(distance, best)) {
                best = distance;
            }
            if (Float.intBitsToFloat((int) (best >> 32)) < 0.0f && (best & 0xFFFFFFFFL) != 0) {
                return best;
            }
        }
        return best;
    }
}
