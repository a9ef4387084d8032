package unnamed;

/**
 * An offset packed in one long, x in the high 32 bits and y in the low 32, boxed where a generic value is needed
 * (the lazy layouts' item offsets, the animation converters), with the helpers that compare and print packed
 * offsets. The all-NaN pattern 0x7FC00000_7FC00000 stands for an unspecified offset.
 */
public final class PackedOffset {
    public static final long UNSPECIFIED = 9205357640488583168L;

    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    /** Packed offsets are equal when their bits are. */
    public static boolean same(long first, long second) {
        return first == second;
    }

    /** "Offset(x, y)" for a float offset, or "Offset.Unspecified". */
    public static String describe(long packed) {
        if (packed == UNSPECIFIED) {
            return "Offset.Unspecified";
        }
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        return "Offset(" + x + ", " + y + ")";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PackedOffset && this.packedValue == ((PackedOffset) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
