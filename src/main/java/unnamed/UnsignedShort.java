/*
 * Treats a short as an unsigned 16-bit number for text and ordering, while equality and hashing
 * use the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    public static String toUnsignedString(short value) {
        // Masking with 0xFFFF maps negatives to 32768..65535, so (short) -1 prints as 65535.
        return String.valueOf(value & 0xFFFF);
    }

    @Override
    public final int compareTo(Object o) {
        short other = ((UnsignedShort) o).value;
        // Compares in unsigned order, so (short) -1 sorts after (short) 1.
        return Intrinsics.compare(this.value & 0xFFFF, other & 0xFFFF);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedShort) && this.value == ((UnsignedShort) obj).value;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toUnsignedString(this.value);
    }

}
