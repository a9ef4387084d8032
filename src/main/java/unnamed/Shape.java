/*
 * Holds shape geometry in mutable public fields compared field by field; hashCode reads the same
 * fields, so equal shapes hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Shape {
    public ArrayList bandStops;
    public Rect2 bounds;
    public List outer;
    public List inner;
    public List holes;
    public float strokeWidth;

    public Shape() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Shape)) {
            return false;
        }
        Shape that = (Shape) other;
        // strokeWidth is boxed to Float, whose equals compares bit patterns: NaN equals NaN, yet
        // 0.0f and -0.0f count as different; the lists must match in order.
        return Objects.equals(bandStops, that.bandStops)
                && Objects.equals(bounds, that.bounds)
                && Objects.equals(outer, that.outer)
                && Objects.equals(inner, that.inner)
                && Objects.equals(holes, that.holes)
                && Objects.equals(strokeWidth, that.strokeWidth);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bandStops, bounds, outer, inner, holes, strokeWidth);
    }
}
