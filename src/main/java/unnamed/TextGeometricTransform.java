/*
 * Pairs a horizontal scale with a horizontal skew as final floats, compared field by field with
 * ==. The hash folds the two Float hashes as scaleX's times 31 plus skewX's.
 */
package unnamed;

/**
 * A horizontal scale and skew applied to glyphs.
 */
public final class TextGeometricTransform {
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextGeometricTransform && this.scaleX == ((TextGeometricTransform) other).scaleX
                && this.skewX == ((TextGeometricTransform) other).skewX;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.scaleX) * 31 + Float.hashCode(this.skewX);
    }
}
