/*
 * Mutable position (x, y), size and bounding Rect2, equal when all four fields match.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class RecsLayout {
    public float x;
    public float y;
    public float size;
    public Rect2 bounds;

    public RecsLayout() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecsLayout)) {
            return false;
        }
        RecsLayout that = (RecsLayout) other;
        // The floats are boxed to Float, so NaN coordinates compare equal and 0.0f differs from
        // -0.0f.
        return Objects.equals(x, that.x)
                && Objects.equals(y, that.y)
                && Objects.equals(size, that.size)
                && Objects.equals(bounds, that.bounds);
    }

    @Override
    public int hashCode() {
        // Hashes the four fields in the order equals compares them.
        return Objects.hash(x, y, size, bounds);
    }
}
