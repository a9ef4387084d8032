/*
 * Mutable circle record: a bounding Rect2 plus centre and radius, compared and hashed by all four
 * fields, so two instances holding the same values match as map or set keys.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class CircleShape {
    public Rect2 bounds;
    public float centerX;
    public float centerY;
    public float radius;

    public CircleShape() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CircleShape)) {
            return false;
        }
        CircleShape that = (CircleShape) other;
        // Floats go through Objects.equals as boxed Float, so a NaN field matches NaN, and 0.0f
        // does not match -0.0f.
        return Objects.equals(bounds, that.bounds)
                && Objects.equals(centerX, that.centerX)
                && Objects.equals(centerY, that.centerY)
                && Objects.equals(radius, that.radius);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bounds, centerX, centerY, radius);
    }
}
