/*
 * Mutable record of three rectangles and two floats, built empty and compared field by field.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Viewport {
    /**
     * The three Rect2 fields start null. Comparing and hashing them relies on the equals and
     * hashCode of Rect2.
     */
    public Rect2 bounds;
    public Rect2 inset;
    public Rect2 content;
    public float scale;
    public float offset;

    public Viewport() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Viewport)) {
            return false;
        }
        Viewport that = (Viewport) other;
        // scale and offset are boxed into Floats, so NaN matches NaN, while 0f and -0f differ.
        return Objects.equals(bounds, that.bounds)
                && Objects.equals(inset, that.inset)
                && Objects.equals(content, that.content)
                && Objects.equals(scale, that.scale)
                && Objects.equals(offset, that.offset);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bounds, inset, content, scale, offset);
    }
}
