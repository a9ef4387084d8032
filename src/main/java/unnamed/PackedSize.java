/*
 * Wraps a size packed into one long: the high 32 bits hold the first float and the low 32 bits
 * hold the second. The static helpers work on the raw long.
 */
package unnamed;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long j) {
        this.packedValue = j;
    }

    public static final boolean equalsPacked(long j, long j2) {
        return j == j2;
    }

    public static final float minDimension(long j) {
        // Masking off bit 31 of each half drops the sign, so the result is the smaller absolute
        // value; halves -3.0 and 2.0 give 2.0.
        return Math.min(Float.intBitsToFloat((int) ((j >> 32) & 2147483647L)), Float.intBitsToFloat((int) (j & 2147483647L)));
    }

    public static final boolean isEmpty(long j) {
        // The non-short-circuit | evaluates all three tests; the value printed as
        // Size.Unspecified, or any half at or below zero, counts as empty.
        return j == 9205357640488583168L | (Float.intBitsToFloat((int) (j >> 32)) <= 0.0f) | (Float.intBitsToFloat((int) (j & 4294967295L)) <= 0.0f);
    }

    public static String toStringPacked(long j) {
        if (j == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        StringBuilder sb = new StringBuilder("Size(");
        sb.append(Lists.toFixedString(Float.intBitsToFloat((int) (j >> 32))));
        sb.append(", ");
        sb.append(Lists.toFixedString(Float.intBitsToFloat((int) (j & 4294967295L))));
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PackedSize) {
            long j = this.packedValue;
            long j2 = ((PackedSize) obj).packedValue;
            return j == j2;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        return Long.hashCode(j);
    }

    @Override
    public final String toString() {
        return toStringPacked(this.packedValue);
    }
}
