/*
 * A plain data holder: two lists, two rects and two floats, all public and mutable, compared and
 * hashed field by field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class ComplexShape {
    public ArrayList quads;
    public ArrayList rects;
    public Rect2 primaryRect;
    public Rect2 secondaryRect;
    public float firstValue;
    public float secondValue;

    public ComplexShape() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComplexShape)) {
            return false;
        }
        ComplexShape that = (ComplexShape) other;
        // Objects.equals boxes the floats, so Float.equals applies: NaN equals NaN, and 0.0f
        // differs from -0.0f.
        return Objects.equals(quads, that.quads)
                && Objects.equals(rects, that.rects)
                && Objects.equals(primaryRect, that.primaryRect)
                && Objects.equals(secondaryRect, that.secondaryRect)
                && Objects.equals(firstValue, that.firstValue)
                && Objects.equals(secondValue, that.secondValue);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields with the same boxing as equals, so equal shapes hash alike.
        return Objects.hash(quads, rects, primaryRect, secondaryRect, firstValue, secondValue);
    }
}
