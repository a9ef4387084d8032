/*
 * A corner size fixed in pixels. Both conversion methods return the stored value and ignore the
 * shape size, short side and density passed in.
 */
package unnamed;

public final class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float value) {
        this.size = value;
    }

    public final float a(long shapeSize, Density density) {
        return this.size;
    }

    @Override
    public final float toPx(float shortSide, float density) {
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerSize)) {
            return false;
        }
        // Float.compare makes NaN equal to itself and tells 0.0 apart from -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.size, ((FixedCornerSize) obj).size) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".px)";
    }
}
