/*
 * A value object for a type style: size, line height, weight and a muted flag. Equality and
 * hashing both cover all four fields.
 */
package unnamed;

public final class NeoTypeToken {
    public final float size;
    public final float lineHeight;
    public final int weight;
    public final boolean muted;

    public NeoTypeToken(float size, float lineHeight, int weight, boolean muted) {
        this.size = size;
        this.lineHeight = lineHeight;
        this.weight = weight;
        this.muted = muted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NeoTypeToken)) {
            return false;
        }
        NeoTypeToken that = (NeoTypeToken) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode. Equal tokens therefore hash alike.
        return Float.compare(this.size, that.size) == 0 && Float.compare(this.lineHeight, that.lineHeight) == 0 && this.weight == that.weight && this.muted == that.muted;
    }

    @Override
    public final int hashCode() {
        // Folds size, then line height, then weight with multiplier 31, and finally adds the hash
        // of the muted flag.
        return Boolean.hashCode(this.muted) + CommonUtils.hashInt(this.weight, CommonUtils.hashFloat(this.lineHeight, Float.hashCode(this.size) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "NeoTypeToken(size=" + this.size + ", lineHeight=" + this.lineHeight + ", weight=" + this.weight + ", muted=" + this.muted + ")";
    }
}
