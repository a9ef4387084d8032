/*
 * Holds four float measures of a dot and compares by value: two instances are equal when all four
 * fields match, and equal instances hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class DotSpec {
    public float size;
    public float gap;
    public float activeSize;
    public float offset;

    public DotSpec() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DotSpec)) {
            return false;
        }
        DotSpec that = (DotSpec) other;
        // The floats are boxed for Objects.equals, so NaN matches NaN, and 0.0 does not match
        // -0.0.
        return Objects.equals(size, that.size)
                && Objects.equals(gap, that.gap)
                && Objects.equals(activeSize, that.activeSize)
                && Objects.equals(offset, that.offset);
    }

    @Override
    public int hashCode() {
        return Objects.hash(size, gap, activeSize, offset);
    }
}
