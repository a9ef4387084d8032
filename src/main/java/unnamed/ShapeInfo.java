/*
 * Holds layout shape settings in mutable public fields, with equality and hashing over all five
 * fields and nulls counting as equal to nulls.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class ShapeInfo {
    public GridSpec grid;
    public float size;
    public FocusTarget rowLayout;
    public HomeLayout layoutMode;
    public Axis axis;

    public ShapeInfo() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShapeInfo)) {
            return false;
        }
        ShapeInfo that = (ShapeInfo) other;
        // size is boxed to Float, so a size of 0.0f differs from -0.0f while two NaN sizes are
        // equal; Float.hashCode uses the same bits, keeping hashes in step.
        return Objects.equals(grid, that.grid)
                && Objects.equals(size, that.size)
                && Objects.equals(rowLayout, that.rowLayout)
                && Objects.equals(layoutMode, that.layoutMode)
                && Objects.equals(axis, that.axis);
    }

    @Override
    public int hashCode() {
        return Objects.hash(grid, size, rowLayout, layoutMode, axis);
    }
}
