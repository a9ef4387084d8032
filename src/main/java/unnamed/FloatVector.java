/*
 * Holds five floats x, y, z, w and v in public mutable fields, all 0 after the no-argument
 * constructor; equals and hashCode cover the five fields in that order.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class FloatVector {
    public float x;
    public float y;
    public float z;
    public float w;
    public float v;

    public FloatVector() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatVector)) {
            return false;
        }
        FloatVector that = (FloatVector) other;
        // The boxed comparison goes through Float.equals, which treats NaN as equal to NaN and
        // 0.0f as unequal to -0.0f.
        return Objects.equals(x, that.x)
                && Objects.equals(y, that.y)
                && Objects.equals(z, that.z)
                && Objects.equals(w, that.w)
                && Objects.equals(v, that.v);
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, z, w, v);
    }
}
