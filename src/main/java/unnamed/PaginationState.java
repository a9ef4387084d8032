/*
 * Holds a paged layout: its item list, six rectangles for frame, header, footer, sides and
 * padding, and a scale, with equality and hashing over all eight fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class PaginationState {
    /**
     * Compared with ArrayList.equals, so two states match only when their items hold equal
     * elements in the same order.
     */
    public ArrayList items;
    public Rect2 frame;
    public Rect2 header;
    public Rect2 footer;
    public Rect2 left;
    public Rect2 right;
    public Rect2 padding;
    /**
     * Boxed to Float in equals, so NaN matches NaN while 0.0f and -0.0f do not match.
     */
    public float scale;

    public PaginationState() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaginationState)) {
            return false;
        }
        PaginationState that = (PaginationState) other;
        return Objects.equals(items, that.items)
                && Objects.equals(frame, that.frame)
                && Objects.equals(header, that.header)
                && Objects.equals(footer, that.footer)
                && Objects.equals(left, that.left)
                && Objects.equals(right, that.right)
                && Objects.equals(padding, that.padding)
                && Objects.equals(scale, that.scale);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items, frame, header, footer, left, right, padding, scale);
    }
}
