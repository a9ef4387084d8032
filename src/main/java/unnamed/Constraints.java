/*
 * Packs four layout bounds into one long, 16 bits each from the low end (min width, max width, min
 * height, max height) and reads them back; an unbounded value is stored as 0xFFFF and reads back
 * as INFINITY.
 */
package unnamed;

/**
 * Layout constraints packed in a long: min width, max width, min height and max height, 16 bits each;
 * 0xFFFF stands for no bound (Integer.MAX_VALUE).
 */
public abstract class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;

    private static long pack(int value) {
        // Finite values are capped at 0xFFFE so they never read back as unbounded; for example,
        // 70000 packs to 65534.
        return value == INFINITY ? 0xFFFFL : Math.min(value, 0xFFFE);
    }

    private static int unpack(long value) {
        return value == 0xFFFFL ? INFINITY : (int) value;
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // pack returns a long, so the shifts by 32 and 48 keep all four fields in place, where an
        // int shift would wrap.
        return pack(minWidth) | pack(maxWidth) << 16 | pack(minHeight) << 32 | pack(maxHeight) << 48;
    }

    public static long fixed(int width, int height) {
        return of(width, width, height, height);
    }

    public static int minWidth(long c) {
        return unpack(c & 0xFFFF);
    }

    public static int maxWidth(long c) {
        return unpack(c >>> 16 & 0xFFFF);
    }

    public static int minHeight(long c) {
        return unpack(c >>> 32 & 0xFFFF);
    }

    public static int maxHeight(long c) {
        return unpack(c >>> 48 & 0xFFFF);
    }

    public static boolean hasBoundedWidth(long c) {
        return maxWidth(c) != INFINITY;
    }

    public static boolean hasBoundedHeight(long c) {
        return maxHeight(c) != INFINITY;
    }

    public static boolean same(long a, long b) {
        return a == b;
    }

    public static int constrainWidth(int width, long c) {
        return Math.max(minWidth(c), Math.min(maxWidth(c), width));
    }

    public static int constrainHeight(int height, long c) {
        return Math.max(minHeight(c), Math.min(maxHeight(c), height));
    }

    /** Shrinks (negative) or grows the bounds by horizontal and vertical, never below 0. */
    public static long offset(int horizontal, int vertical, long c) {
        // Min bounds are clamped at zero; for example, min 10 with horizontal -20 gives 0, while
        // add keeps an unbounded max unbounded.
        return of(Math.max(0, minWidth(c) + horizontal), add(maxWidth(c), horizontal),
                Math.max(0, minHeight(c) + vertical), add(maxHeight(c), vertical));
    }

    private static int add(int bound, int delta) {
        return bound == INFINITY ? INFINITY : Math.max(0, bound + delta);
    }
}
