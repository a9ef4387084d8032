package unnamed;

/**
 * Packed text sizes: the unit (see Format2) in bits 32 to 39, the float value in the low 32 bits.
 */
public final class Defaults3 {
    private Defaults3() {
    }

    /** The units, unspecified, sp and em. */
    public static final Format2[] TYPES = {new Format2(0L), new Format2(0x100000000L), new Format2(0x200000000L)};

    /** The size's unit bits. */
    public static long unitType(long size) {
        return size & 0xFF00000000L;
    }

    /** The size's value in its unit. */
    public static float sizeOf(long size) {
        return Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
    }

    public static boolean isEqual(long size, long other) {
        return size == other;
    }
}
