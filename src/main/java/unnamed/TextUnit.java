package unnamed;

/**
 * A text size or spacing: the unit type in the high word and the float value in the low word.
 */
public final class TextUnit {
    /** No unit and a NaN value. */
    public static final long UNSPECIFIED = 0x7FC00000L;

    public final long packedValue;

    public static boolean equalsPacked(long first, long second) {
        return first == second;
    }

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextUnit && this.packedValue == ((TextUnit) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }
}
