/*
 * A mutable record of four Rect2 rectangles and a float scale, filled field by field; equals and
 * hashCode cover all five fields, so layouts with the same values are equal.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class NormalizedLayout {
    public Rect2 normCrop;
    public Rect2 normSam;
    public Rect2 normVP;
    public Rect2 normRep;
    public float scale;

    public NormalizedLayout() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalizedLayout)) {
            return false;
        }
        NormalizedLayout that = (NormalizedLayout) other;
        // scale is boxed to Float, whose equals compares bit patterns: NaN equals NaN, while 0.0f
        // and -0.0f differ.
        return Objects.equals(normCrop, that.normCrop)
                && Objects.equals(normSam, that.normSam)
                && Objects.equals(normVP, that.normVP)
                && Objects.equals(normRep, that.normRep)
                && Objects.equals(scale, that.scale);
    }

    @Override
    public int hashCode() {
        return Objects.hash(normCrop, normSam, normVP, normRep, scale);
    }
}
