/*
 * Mutable value record of a clip rect, an x/y offset, a scale and outer and inner rects, with
 * equality and hashing over all six fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Bounds {
    public Rect2 clip;
    public float x;
    public float y;
    public float scale;
    public Rect2 outer;
    public Rect2 inner;

    public Bounds() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bounds)) {
            return false;
        }
        Bounds that = (Bounds) other;
        // Objects.equals boxes the float fields, so Float.equals applies: NaN equals NaN, and 0.0f
        // differs from -0.0f, unlike ==.
        return Objects.equals(clip, that.clip)
                && Objects.equals(x, that.x)
                && Objects.equals(y, that.y)
                && Objects.equals(scale, that.scale)
                && Objects.equals(outer, that.outer)
                && Objects.equals(inner, that.inner);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields as equals, so a record changed while it is a hash key is no
        // longer found.
        return Objects.hash(clip, x, y, scale, outer, inner);
    }
}
