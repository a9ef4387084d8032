/*
 * Places content of one packed size inside a larger packed space by offsetting each axis by a
 * bias, where -1 gives offset 0, 0 centers and 1 reaches the far edge. The horizontal bias flips
 * sign for any direction other than Ltr. Equality and hashing use both bias floats.
 */
package unnamed;

/**
 * Aligns content by a horizontal and a vertical bias, where 0 centers it. The horizontal
 * bias is mirrored for right-to-left layouts.
 */
public final class BiasAlignment implements TimeMapper {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long map(long size, long space, LayoutDirection layoutDirection) {
        // The low 32 bits carry the vertical extent, and the centered offset is half the leftover:
        // space 100 and size 40 give 30.0.
        float halfHeightDiff = (((int) (space & 4294967295L)) - ((int) (size & 4294967295L))) / 2.0f;
        // The high 32 bits carry the horizontal extent. Each offset is (bias + 1) times half the
        // leftover, rounded, then repacked with x shifted high and y masked low. Example: widths
        // 200 and 100 with bias 0.5 give 75 in Ltr and 25 in Rtl.
        return ((long) Math.round((((LayoutDirection.Ltr == layoutDirection) ? this.horizontalBias : -this.horizontalBias) + 1.0f) * ((((int) (space >> 32)) - ((int) (size >> 32))) / 2.0f)) << 32) | (Math.round((this.verticalBias + 1.0f) * halfHeightDiff) & 4294967295L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        if (Float.compare(this.horizontalBias, biasAlignment.horizontalBias) != 0) {
            return false;
        }
        return Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ')';
    }
}
