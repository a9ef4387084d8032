package unnamed;

import java.util.Arrays;

/**
 * An immutable set of snapshot ids: bit n of lowBits stands for offset + n, bit n of highBits for
 * offset + 64 + n, and ids below offset are kept sorted in extraIds (null when there are none).
 */
public final class IdSet {
    public static final IdSet EMPTY = new IdSet(0L, 0L, 0L, null);

    public final long highBits;
    public final long lowBits;
    public final long offset;
    public final long[] extraIds;

    public IdSet(long highBits, long lowBits, long offset, long[] extraIds) {
        this.highBits = highBits;
        this.lowBits = lowBits;
        this.offset = offset;
        this.extraIds = extraIds;
    }

    /** This set less the id; the same set when it does not hold the id. */
    public final IdSet without(long id) {
        long shift = id - offset;
        if (shift >= 0L && shift < 64L) {
            long mask = 1L << (int) shift;
            return (lowBits & mask) == 0L ? this : new IdSet(highBits, lowBits & ~mask, offset, extraIds);
        }
        if (shift >= 64L && shift < 128L) {
            long mask = 1L << (int) (shift - 64L);
            return (highBits & mask) == 0L ? this : new IdSet(highBits & ~mask, lowBits, offset, extraIds);
        }
        if (shift < 0L && extraIds != null) {
            int index = Arrays.binarySearch(extraIds, id);
            if (index >= 0) {
                long[] rest = new long[extraIds.length - 1];
                System.arraycopy(extraIds, 0, rest, 0, index);
                System.arraycopy(extraIds, index + 1, rest, index, rest.length - index);
                return new IdSet(highBits, lowBits, offset, rest.length == 0 ? null : rest);
            }
        }
        return this;
    }
}
