/*
 * Places content at the top-left of the available space. map returns offset 0 on both axes, and
 * every instance equals every other, since both biases are the fixed value -1.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements TimeMapper {
    /**
     * Both packed longs hold the width in the high 32 bits and the height in the low 32 bits.
     * layoutDirection is not read.
     */
    @Override
    public final long map(long size, long space, LayoutDirection layoutDirection) {
        // Packed difference of the two sizes: width in the high half, height in the low half.
        long remaining = (long) ((int) (space >> 32) - (int) (size >> 32)) << 32
                | (int) (space & 0xffffffffL) - (int) (size & 0xffffffffL) & 0xffffffffL;
        // Each half of the leftover space is multiplied by 0, so the offset is always 0. Example:
        // size 100x50 in space 300x200 leaves 200x150, which halves to 100x75 and then becomes
        // 0x0.
        return (long) Math.round((int) (remaining >> 32) / 2.0F * 0.0F) << 32
                | Math.round(0.0F * ((int) (remaining & 0xffffffffL) / 2.0F)) & 0xffffffffL;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof BiasAbsoluteAlignment) && Float.compare(-1.0f, -1.0f) == 0 && Float.compare(-1.0f, -1.0f) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0f) + (Float.hashCode(-1.0f) * 31);
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=-1.0, verticalBias=-1.0)";
    }
}
